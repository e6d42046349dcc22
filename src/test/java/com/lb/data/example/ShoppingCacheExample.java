/*
 * Builds the single-machine member configuration that ShoppingDataTest also uses. main then stores
 * a bag under its composite key and its deal items under the bag's uid. It reads both back and
 * prints whether each equals what was stored.
 */
package com.lb.data.example;

import com.hazelcast.config.Config;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.lb.data.cache.ShoppingCacheNames;
import com.lb.data.serialization.ShoppingDataSerializableFactory;
import com.lb.data.shopping.DealItems;
import com.lb.data.shopping.GiftCardCYO;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Does a caller's part: registers the factory, starts one embedded member on this machine only,
 * puts a bag and its deal items in their maps, reads them back and prints them.
 */
public class ShoppingCacheExample
{
	/**
	 * The factory registered under its id; one member bound to 127.0.0.1, no multicast, no phone
	 * home.
	 */
	public static Config config()
	{
		Config config=new Config();
		config.setProperty("hazelcast.phone.home.enabled","false");
		config.setProperty("hazelcast.socket.bind.any","false");
		// Registering the factory under ID lets the member turn the factory and type ids in stored
		// bytes back into objects through create.
		config.getSerializationConfig().addDataSerializableFactory(ShoppingDataSerializableFactory.ID,
				new ShoppingDataSerializableFactory());
		NetworkConfig network=config.getNetworkConfig();
		// Binds only to the loopback interface; with multicast off and no other join configured,
		// the member forms a cluster of one.
		network.getInterfaces().setEnabled(true).addInterface("127.0.0.1");
		network.getJoin().getMulticastConfig().setEnabled(false);
		return config;
	}

	public static void main(String[] args)
	{
		HazelcastInstance member=Hazelcast.newHazelcastInstance(config());
		// The finally shuts the member down even when a put or get throws; its threads would
		// otherwise keep the JVM running.
		try
		{
			GiftCardCYO card=new GiftCardCYO("Birthday card","Ann","Bob","ann@example.com",
					"Happy birthday","25.00",new Date());
			LineItem withCard=new LineItem("C1","1001","RED","M","card","A1",'N',25.0,25.0,1,0,null,
					0.0,0.0,true,0,0,0.0,'R',card,"2026-12-12",0.0,0.0,0.0,0.0,0,null,false,0.0,"bag",false);
			LineItem shirt=new LineItem("C1","2002","BLU","L","shirt","A2",'N',40.0,32.5,2,1,new Date(),
					2.6,0.0,false,3,2,30.0,'S',null,"2026-12-12",5.0,4.0,0.4,0.3,1,"WINTER",true,7.5,"search",true);
			ShoppingBag bag=new ShoppingBag("uid-1",'N',1001L,"cust-7",'Y',new Date(),"ann@example.com",
					new ArrayList<LineItem>(Arrays.asList(withCard,shirt)));
			Map<String,Integer> deals=new HashMap<String,Integer>();
			deals.put("2002",2);
			deals.put("3003",1);
			// The deal items carry the bag's uid, the same value the deal map uses as their key
			// below.
			DealItems dealItems=new DealItems(deals,bag.getUid());

			IMap<String,ShoppingBag> bags=member.getMap(ShoppingCacheNames.SHOPPINGBAG);
			IMap<String,DealItems> dealMap=member.getMap(ShoppingCacheNames.SHOPPINGBAG_DEAL_ITEMS);
			// The bag goes in under getKey(), which joins uid, ordComplete and ordNbr, not under
			// its uid alone.
			bags.put(bag.getKey(),bag);
			dealMap.put(dealItems.getUid(),dealItems);

			ShoppingBag bagRead=bags.get(bag.getKey());
			// The deal items are found by the bag's uid, so the two maps are linked only through
			// that value.
			DealItems dealsRead=dealMap.get(bag.getUid());
			System.out.println("bag read back: "+bagRead);
			// This prints true only if every field of the bag, including its line items and gift
			// card, survived the round trip.
			System.out.println("bag equals what was put: "+bag.equals(bagRead));
			System.out.println("deal items read back: "+dealsRead);
			System.out.println("deal items equal what was put: "+dealItems.equals(dealsRead));
		}
		finally
		{
			member.shutdown();
		}
	}
}
