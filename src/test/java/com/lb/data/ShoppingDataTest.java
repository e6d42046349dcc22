/*
 * Checks that the shopping types survive a round trip through a Hazelcast map and through Java
 * serialization, that the factory maps each type id to its class, and how ShoppingBag builds its
 * key, equals and compareTo. One embedded member, built from ShoppingCacheExample.config(), is
 * started before any test and shut down after all of them, and every map test shares it. bag()
 * supplies a fully populated bag whose values all differ, so a field read back into the wrong slot
 * makes the round-trip asserts fail.
 */
package com.lb.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.cache.ShoppingCacheNames;
import com.lb.data.example.ShoppingCacheExample;
import com.lb.data.serialization.ShoppingDataSerializableFactory;
import com.lb.data.shopping.DealItems;
import com.lb.data.shopping.GiftCardCYO;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ShoppingDataTest
{
	private static HazelcastInstance member;

	@BeforeClass
	public static void startMember()
	{
		// The config registers ShoppingDataSerializableFactory, so values stored in the maps can
		// be rebuilt from their factory and type ids.
		member=Hazelcast.newHazelcastInstance(ShoppingCacheExample.config());
	}

	@AfterClass
	public static void stopMember()
	{
		member.shutdown();
	}

	private static GiftCardCYO card(Date deliveryDate)
	{
		return new GiftCardCYO("eGift","Ann","Bob","ann@example.com","Enjoy","50.00",deliveryDate);
	}

	/**
	 * A full line with a gift card and one with null strings, null date and no card; every double
	 * field holds a different value.
	 */
	private static ShoppingBag bag()
	{
		LineItem full=new LineItem("C1","1001","RED","M","page","A1",'Y',1.1,1.2,2,3,new Date(1700000000000L),
				1.3,1.4,true,4,5,1.5,'P',card(new Date(1700000100000L)),"ts",1.6,1.7,1.8,1.9,6,"KEY",true,2.1,"pdp",true);
		// Every reference field here is null, so the round trips also cover writing and reading
		// null for each of them.
		LineItem empty=new LineItem(null,null,null,null,null,null,'N',3.1,3.2,0,0,null,
				3.3,3.4,false,0,0,3.5,'R',null,null,3.6,3.7,3.8,3.9,0,null,false,4.1,null,false);
		return new ShoppingBag("c7",'Y',new Date(1700000200000L),"c@example.com",false,
				new ArrayList<LineItem>(Arrays.asList(full,empty)),1,5.1,5.2,"SRC","hash",5.3,5.4,5.5,5.6,"abc",'N',42L,true);
	}

	@Test
	public void bagComesBackFromItsMapEqual()
	{
		ShoppingBag bag=bag();
		IMap<String,ShoppingBag> bags=member.getMap(ShoppingCacheNames.SHOPPINGBAG);
		bags.put(bag.getKey(),bag);
		// The map holds the bag in serialized form, so get builds a new object; equality with the
		// original shows every field came back.
		assertEquals(bag,bags.get(bag.getKey()));
	}

	@Test
	public void dealItemsComeBackFromTheirMapEqualAndKeepANullUid()
	{
		Map<String,Integer> deals=new HashMap<String,Integer>();
		deals.put("1001",2);
		deals.put("2002",1);
		DealItems dealItems=new DealItems(deals,"abc");
		IMap<String,DealItems> map=member.getMap(ShoppingCacheNames.SHOPPINGBAG_DEAL_ITEMS);
		map.put("abc",dealItems);
		// The same deals go in under a second key with a null uid, to check that null comes back
		// as null.
		map.put("none",new DealItems(deals,null));
		assertEquals(dealItems,map.get("abc"));
		assertNull(map.get("none").getUid());
	}

	@Test
	public void factoryBuildsEachTypeByItsIdAndNullForAnUnknownId()
	{
		ShoppingDataSerializableFactory factory=new ShoppingDataSerializableFactory();
		// The loop assumes the type ids run without gaps from SHOPPING_BAG to DEAL_ITEMS, so every
		// id in between must have a class in the factory.
		for (int typeId=ShoppingDataSerializableFactory.SHOPPING_BAG;typeId<=ShoppingDataSerializableFactory.DEAL_ITEMS;typeId++)
		{
			IdentifiedDataSerializable built=factory.create(typeId);
			assertEquals(ShoppingDataSerializableFactory.ID,built.getFactoryId());
			assertEquals(typeId,built.getId());
		}
		// 99 lies outside that range, and the factory answers null rather than throwing.
		assertNull(factory.create(99));
	}

	@Test
	public void bagComesBackEqualThroughJavaSerialization() throws Exception
	{
		ShoppingBag bag=bag();
		ByteArrayOutputStream bytes=new ByteArrayOutputStream();
		ObjectOutputStream out=new ObjectOutputStream(bytes);
		out.writeObject(bag);
		out.close();
		// Reading back through ObjectInputStream needs ShoppingBag and everything it holds to be
		// Serializable, a path separate from the Hazelcast one.
		Object read=new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(bag,read);
	}

	@Test
	public void keyJoinsUidOrdCompleteAndOrdNbr()
	{
		// With uid "abc", ordComplete 'Y' and ordNbr 42, the key is the three values joined by
		// '|'.
		assertEquals("abc|Y|42",new ShoppingBag("abc",'Y',42L,null,'N',null,null,null).getKey());
	}

	@Test
	public void equalsCoversGiftCardDateAndLineItems()
	{
		// Two cards that differ only in delivery date must not be equal.
		assertNotEquals(card(new Date(1L)),card(new Date(2L)));
		ShoppingBag other=bag();
		// Changes whereAdded on the first line item from "page" to "cart", so the two bags differ
		// only inside one line item.
		other.getLineItems().iterator().next().setWhereAdded("cart");
		assertNotEquals(bag(),other);
	}

	@Test
	public void compareToFollowsHashCodesOfOppositeSigns()
	{
		Map<String,Integer> deals=Collections.singletonMap("D",1);
		// In each pair the first hashCode is negative and the second non-negative, which
		// assertHashOrder checks before comparing.
		assertHashOrder(new DealItems(deals,"uid-1001"),new DealItems(deals,"shopper"));
		assertHashOrder(new GiftCardCYO("customer",null,null,null,null,null,null),
				new GiftCardCYO("visitor",null,null,null,null,null,null));
		assertHashOrder(new ShoppingBag("shopper",'Y',1L,null,'N',null,null,null),
				new ShoppingBag("customer",'Y',1L,null,'N',null,null,null));
	}

	private static <T extends Comparable<T>> void assertHashOrder(T low,T high)
	{
		// The difference is taken in long; above Integer.MAX_VALUE it means subtracting the two
		// int hash codes would overflow, e.g. -2,000,000,000 and 200,000,000 differ by
		// 2,200,000,000, yet compareTo must still put low first.
		assertTrue((long) high.hashCode()-low.hashCode()>Integer.MAX_VALUE);
		assertTrue(low.compareTo(high)<0);
		assertTrue(high.compareTo(low)>0);
	}
}
