/*
 * String constants naming the shopping bag, its backup topic, its properties and its deal items.
 */
package com.lb.data.cache;

public class ShoppingCacheNames
{
	public static final String SHOPPINGBAG="shoppingbag" ;
	public static final String SHOPPINGBAGBACKUPTOPIC="shoppingbagbackuptopic";
	public static final String SHOPPINGBAGPROPS="shoppingbag-props";
	public static final String SHOPPINGBAG_DEAL_ITEMS="shoppingbag-deal-items";
}
