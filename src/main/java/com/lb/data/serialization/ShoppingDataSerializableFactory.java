/*
 * Builds blank shopping data objects for Hazelcast identified serialization. The stream carries a
 * factory id and a type id. create maps the type id to a new empty instance, which then fills
 * itself from the stream in its own readData.
 */
package com.lb.data.serialization;

import com.hazelcast.nio.serialization.DataSerializableFactory;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.shopping.DealItems;
import com.lb.data.shopping.GiftCardCYO;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

public class ShoppingDataSerializableFactory implements DataSerializableFactory
{
	/**
	 * Factory id that each data class returns from getFactoryId. The type ids below must stay
	 * distinct within this factory.
	 */
	public static final int ID=5;

	public static  final int SHOPPING_BAG=2;
	public static  final int LINE_ITEM=3;
	public static  final int GIFT_CARD_CYO=4;
	public static  final int DEAL_ITEMS=5;


	@Override
	public IdentifiedDataSerializable create(int typeId)
	{
		IdentifiedDataSerializable shoppingData=null;
		switch (typeId)
		{

			case SHOPPING_BAG:
				shoppingData=new ShoppingBag();
				break;

			case LINE_ITEM:
				shoppingData=new LineItem();
				break;

			case GIFT_CARD_CYO:
				shoppingData=new GiftCardCYO();
				break;
			case DEAL_ITEMS:
				shoppingData=new DealItems();
				break;

			// Any other type id, for example 1, leaves the result null.
			default:
				break;
		}


		return shoppingData;
	}

}
