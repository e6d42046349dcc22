/*
 * Holds a map from string keys to integer values, plus a uid, and moves through Hazelcast streams
 * via ShoppingDataSerializableFactory. The no-arg constructor lets the factory create a blank
 * instance for readData to fill. equals, hashCode, compareTo and toString all derive from the same
 * two fields, so instances with equal maps and uids compare as 0.
 */
package com.lb.data.shopping;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.serialization.ShoppingDataSerializableFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class DealItems implements IdentifiedDataSerializable,Serializable,Comparable<DealItems>
{
	/**
	 * Kept by reference: the constructor and setter assign the caller's map without copying it, so
	 * later changes to that map show here.
	 */
	private Map<String,Integer> dealItemsMap;
	private String uid;

	public DealItems()
	{

	}

	public DealItems(Map<String,Integer> dealItemsMap,String uid)
	{
		this.dealItemsMap=dealItemsMap;
		this.uid=uid;
	}

	/**
	 * @return the dealItemsMap
	 */
	public Map<String,Integer> getDealItemsMap()
	{
		return dealItemsMap;
	}

	/**
	 * @param dealItemsMap the dealItemsMap to set
	 */
	public void setDealItemsMap(Map<String,Integer> dealItemsMap)
	{
		this.dealItemsMap=dealItemsMap;
	}

	/**
	 * @return the uid
	 */
	public String getUid()
	{
		return uid;
	}

	/**
	 * @param uid the uid to set
	 */
	public void setUid(String uid)
	{
		this.uid=uid;
	}

	/**
	 * Orders by hash code, so the result tracks equals but carries no business order.
	 */
	@Override
	public int compareTo(DealItems o)
	{
		return Integer.compare(this.hashCode(),o.hashCode());
	}

	@Override
	public int getFactoryId()
	{
		return ShoppingDataSerializableFactory.ID;
	}

	@Override
	public int getId()
	{
		return ShoppingDataSerializableFactory.DEAL_ITEMS;
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException
	{
		// The map is written first, then the uid. readData must read in this same order, or each
		// field would be read from the other's bytes.
		out.writeObject(dealItemsMap);
		out.writeUTF(uid);
	}

	@Override
	public void readData(ObjectDataInput in) throws IOException
	{
		this.dealItemsMap=in.readObject();
		this.uid=in.readUTF();
	}



	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (obj == this)
		{
			return true;
		}
		// Requires an exact class match, so a subclass instance never equals a DealItems even when
		// its fields match.
		if (obj.getClass() != getClass())
		{
			return false;
		}
		DealItems rhs = (DealItems) obj;
		return new EqualsBuilder()
				.append(this.dealItemsMap,rhs.dealItemsMap)
				.append(this.uid,rhs.uid)
				.isEquals();
	}

	@Override
	public int hashCode()
	{
		// Uses the same two fields as equals, so equal instances share a hash code and compareTo
		// returns 0 for them.
		return new HashCodeBuilder()
				.append(this.dealItemsMap)
				.append(this.uid)               
				.toHashCode();
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("dealItemsMap",this.dealItemsMap)
				.append("uid",this.uid)           
				.toString();
	}


}
