/*
 * A gift card record of six text fields and a delivery date, carried through Hazelcast streams via
 * ShoppingDataSerializableFactory under the GIFT_CARD_CYO type id. The factory creates it with the
 * no-arg constructor, and readData then fills the fields in the order writeData wrote them.
 * Equality, hashing, ordering and the string form all use the same seven fields. Any field added
 * to the class has to be added to each of these and to both stream methods, or copies read from a
 * stream will differ from the originals.
 */
package com.lb.data.shopping;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.serialization.ShoppingDataSerializableFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class GiftCardCYO implements IdentifiedDataSerializable,Serializable,Comparable<GiftCardCYO>
{

	/**
	 * Standard Java serialization checks this against the stream's stamp. Changing it makes copies
	 * written under the old value unreadable that way.
	 */
	private static final long serialVersionUID=1L;
	private String cyoShortDesc;
	private String gcTo;
	private String gcFrom;
	private String gcRecpEmail;
	private String gcPersonalMessage;
	/**
	 * The value is held as text, so it is compared and hashed as a string: "25" and "25.00" count
	 * as different values.
	 */
	private String gcValue;
	private Date egcDeliveryDate;

	public GiftCardCYO()
	{

	}

	public GiftCardCYO(String cyoShortDesc,
			String gcTo,String gcFrom,String gcRecpEmail,String gcPersonalMessage,
			String gcValue,Date egcDeliveryDate)
	{
		this.cyoShortDesc=cyoShortDesc;
		this.gcTo=gcTo;
		this.gcFrom=gcFrom;
		this.gcRecpEmail=gcRecpEmail;
		this.gcPersonalMessage=gcPersonalMessage;
		this.gcValue=gcValue;
		this.egcDeliveryDate=egcDeliveryDate;
	}

	/**
	 * Static accessor for the version constant; the value is never written to the Hazelcast
	 * stream.
	 */
	public static long getSerialVersionUID()
	{
		return serialVersionUID;
	}	

	/**
	 * @return the cyoShortDesc
	 */
	public String getCyoShortDesc()
	{
		return cyoShortDesc;
	}

	/**
	 * @param cyoShortDesc the cyoShortDesc to set
	 */
	public void setCyoShortDesc(String cyoShortDesc)
	{
		this.cyoShortDesc=cyoShortDesc;
	}

	/**
	 * @return the gcTo
	 */
	public String getGcTo()
	{
		return gcTo;
	}

	/**
	 * @param gcTo the gcTo to set
	 */
	public void setGcTo(String gcTo)
	{
		this.gcTo=gcTo;
	}

	/**
	 * @return the gcFrom
	 */
	public String getGcFrom()
	{
		return gcFrom;
	}

	/**
	 * @param gcFrom the gcFrom to set
	 */
	public void setGcFrom(String gcFrom)
	{
		this.gcFrom=gcFrom;
	}

	/**
	 * @return the gcRecpEmail
	 */
	public String getGcRecpEmail()
	{
		return gcRecpEmail;
	}

	/**
	 * @param gcRecpEmail the gcRecpEmail to set
	 */
	public void setGcRecpEmail(String gcRecpEmail)
	{
		this.gcRecpEmail=gcRecpEmail;
	}

	/**
	 * @return the gcPersonalMessage
	 */
	public String getGcPersonalMessage()
	{
		return gcPersonalMessage;
	}

	/**
	 * @param gcPersonalMessage the gcPersonalMessage to set
	 */
	public void setGcPersonalMessage(String gcPersonalMessage)
	{
		this.gcPersonalMessage=gcPersonalMessage;
	}

	/**
	 * @return the gcValue
	 */
	public String getGcValue()
	{
		return gcValue;
	}

	/**
	 * @param gcValue the gcValue to set
	 */
	public void setGcValue(String gcValue)
	{
		this.gcValue=gcValue;
	}

	/**
	 * @return the egcDeliveryDate
	 */
	public Date getEgcDeliveryDate()
	{
		return egcDeliveryDate;
	}

	/**
	 * @param egcDeliveryDate the egcDeliveryDate to set
	 */
	public void setEgcDeliveryDate(Date egcDeliveryDate)
	{
		this.egcDeliveryDate=egcDeliveryDate;
	}

	/**
	 * Orders by hash code, so it agrees with equals but gives no meaningful order.
	 */
	@Override
	public int compareTo(GiftCardCYO o)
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
		return ShoppingDataSerializableFactory.GIFT_CARD_CYO;
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException
	{
		// The six strings go first, in declaration order, then the date. readData reads back in
		// exactly this order, so reordering one side alone shifts every later field.
		out.writeUTF(cyoShortDesc);
		out.writeUTF(gcTo);
		out.writeUTF(gcFrom);
		out.writeUTF(gcRecpEmail);
		out.writeUTF(gcPersonalMessage);
		out.writeUTF(gcValue);
		// The date goes through writeObject because it is an object, not text. It is the last
		// field in the stream.
		out.writeObject(egcDeliveryDate);
	}

	@Override
	public void readData(ObjectDataInput in) throws IOException
	{
		this.cyoShortDesc=in.readUTF();
		this.gcTo=in.readUTF();
		this.gcFrom=in.readUTF();
		this.gcRecpEmail=in.readUTF();
		this.gcPersonalMessage=in.readUTF();
		this.gcValue=in.readUTF();
		// readObject returns whatever object was written last, and the assignment to a Date field
		// casts it.
		this.egcDeliveryDate=in.readObject();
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
		// Requires an exact class match, so a subclass instance is never equal to a GiftCardCYO.
		if (obj.getClass() != getClass())
		{
			return false;
		}
		GiftCardCYO rhs = (GiftCardCYO) obj;
		return new EqualsBuilder()
				.append(this.cyoShortDesc,rhs.cyoShortDesc)
				.append(this.gcTo,rhs.gcTo)
				.append(this.gcFrom,rhs.gcFrom)
				.append(this.gcRecpEmail,rhs.gcRecpEmail)
				.append(this.gcPersonalMessage,rhs.gcPersonalMessage)
				.append(this.gcValue,rhs.gcValue)
				.append(this.egcDeliveryDate,rhs.egcDeliveryDate)
				.isEquals();
	}

	@Override
	public int hashCode()
	{
		// Uses the same seven fields, in the same order as equals, so equal cards hash alike and
		// compareTo returns 0 for them.
		return new HashCodeBuilder()
				.append(this.cyoShortDesc)
				.append(this.gcTo)
				.append(this.gcFrom)
				.append(this.gcRecpEmail)
				.append(this.gcPersonalMessage)
				.append(this.gcValue)
				.append(this.egcDeliveryDate)                    
				.toHashCode();
	}

	public String toString()
	{
		// Lists every field by name, in the same order as equals and hashCode.
		return new ToStringBuilder(this)
				.append("cyoShortDesc",this.cyoShortDesc)
				.append("gcTo",this.gcTo)
				.append("gcFrom",this.gcFrom)
				.append("gcRecpEmail",this.gcRecpEmail)
				.append("gcPersonalMessage",this.gcPersonalMessage)
				.append("gcValue",this.gcValue)
				.append("egcDeliveryDate",this.egcDeliveryDate)
				.toString();
	}


}
