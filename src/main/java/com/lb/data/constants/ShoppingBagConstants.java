/*
 * Holds one shared string constant, the name given to the shopping bag database backup.
 */
package com.lb.data.constants;

public class ShoppingBagConstants
{
	public static final String SHOPPINGBAG_DB_BACKUP="shoppinging-db-backup";
}
