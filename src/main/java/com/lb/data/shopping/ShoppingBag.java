/*
 * Holds one shopping order's customer, shipping, gift-wrap and line-item data as a mutable bean
 * that Hazelcast can serialize through a factory id and a class id. getKey joins uid, ordComplete
 * and ordNbr into a string key, while equals, hashCode and toString cover all nineteen fields
 * through commons-lang builders. writeData and readData must handle the fields in the same order,
 * because the stream carries no field names. compareTo orders bags by their hash code.
 */
package com.lb.data.shopping;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.lb.data.serialization.ShoppingDataSerializableFactory;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ShoppingBag implements Entity<ShoppingBag> {

	private String custNbr;
	private char isElgGwp;
	private Date ordDateTime;
	private String emlAddr;
	private boolean anonymous;
	/**
	 * Kept by reference in both constructors and the setter, and sent as one object through
	 * writeObject, so the collection and its LineItem elements must be types the Hazelcast
	 * serializer can write.
	 */
	private Collection<LineItem> lineItems;
	private int egcCount;
	private double shipCost;
	private double shipUpCharge;
	private String sourceCode;
	private String hashUID;
	private double insGiftWrapCost;
	private double bkordGiftWrapCost;
	private double insGiftWrapTax;
	private double bkordGiftWrapTax;
	private String uid;
	private char ordComplete;
	private long ordNbr;
	private boolean dealItems;


	public ShoppingBag() {
	}

	public ShoppingBag(String custNbr, char isElgGwp, Date ordDateTime, String emlAddr, boolean anonymous, Collection<LineItem> lineItems, int egcCount, double shipCost, double shipUpCharge, String sourceCode, String hashUID, double insGiftWrapCost, double bkordGiftWrapCost, double insGiftWrapTax, double bkordGiftWrapTax, String uid, char ordComplete, long ordNbr, boolean dealItems) {
		this.custNbr = custNbr;
		this.isElgGwp = isElgGwp;
		this.ordDateTime = ordDateTime;
		this.emlAddr = emlAddr;
		this.anonymous = anonymous;
		this.lineItems = lineItems;
		this.egcCount = egcCount;
		this.shipCost = shipCost;
		this.shipUpCharge = shipUpCharge;
		this.sourceCode = sourceCode;
		this.hashUID = hashUID;
		this.insGiftWrapCost = insGiftWrapCost;
		this.bkordGiftWrapCost = bkordGiftWrapCost;
		this.insGiftWrapTax = insGiftWrapTax;
		this.bkordGiftWrapTax = bkordGiftWrapTax;
		this.uid = uid;
		this.ordComplete = ordComplete;
		this.ordNbr = ordNbr;
		this.dealItems = dealItems;
	}

	/**
	 * Sets only the key parts and the customer and order fields. anonymous and dealItems stay
	 * false, egcCount and every cost and tax stay 0, and sourceCode and hashUID stay null.
	 */
	public ShoppingBag(String uid, char ordComplete, long ordNbr, String custNbr, char isElgGwp, Date ordDateTime, String emlAddr, Collection<LineItem> lineItems) {
		this.uid=uid;
		this.ordComplete=ordComplete;
		this.ordNbr=ordNbr;
		this.custNbr=custNbr;
		this.isElgGwp=isElgGwp;
		this.ordDateTime=ordDateTime;
		this.emlAddr=emlAddr;
		this.lineItems=lineItems;
	}

	/**
	 * String concatenation joins the three key parts with '|'. For example, uid "A7", ordComplete
	 * 'Y' and ordNbr 42 give "A7|Y|42", and a null uid gives "null|Y|42". Calling setUid,
	 * setOrdComplete or setOrdNbr changes the key, but no other setter does.
	 */
	@Override
	public String getKey() {
		return uid+'|'+ordComplete+'|'+ordNbr;
	}

	public String getCustNbr() {
		return custNbr;
	}

	public void setCustNbr(String custNbr) {
		this.custNbr = custNbr;
	}

	public char getIsElgGwp() {
		return isElgGwp;
	}

	public void setIsElgGwp(char isElgGwp) {
		this.isElgGwp = isElgGwp;
	}

	public Date getOrdDateTime() {
		return ordDateTime;
	}

	public void setOrdDateTime(Date ordDateTime) {
		this.ordDateTime = ordDateTime;
	}

	public String getEmlAddr() {
		return emlAddr;
	}

	public void setEmlAddr(String emlAddr) {
		this.emlAddr = emlAddr;
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public Collection<LineItem> getLineItems() {
		return lineItems;
	}

	public void setLineItems(Collection<LineItem> lineItems) {
		this.lineItems = lineItems;
	}

	public int getEgcCount() {
		return egcCount;
	}

	public void setEgcCount(int egcCount) {
		this.egcCount = egcCount;
	}

	public double getShipCost() {
		return shipCost;
	}

	public void setShipCost(double shipCost) {
		this.shipCost = shipCost;
	}

	public double getShipUpCharge() {
		return shipUpCharge;
	}

	public void setShipUpCharge(double shipUpCharge) {
		this.shipUpCharge = shipUpCharge;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public String getHashUID() {
		return hashUID;
	}

	public void setHashUID(String hashUID) {
		this.hashUID = hashUID;
	}

	public double getInsGiftWrapCost() {
		return insGiftWrapCost;
	}

	public void setInsGiftWrapCost(double insGiftWrapCost) {
		this.insGiftWrapCost = insGiftWrapCost;
	}

	public double getBkordGiftWrapCost() {
		return bkordGiftWrapCost;
	}

	public void setBkordGiftWrapCost(double bkordGiftWrapCost) {
		this.bkordGiftWrapCost = bkordGiftWrapCost;
	}

	public double getInsGiftWrapTax() {
		return insGiftWrapTax;
	}

	public void setInsGiftWrapTax(double insGiftWrapTax) {
		this.insGiftWrapTax = insGiftWrapTax;
	}

	public double getBkordGiftWrapTax() {
		return bkordGiftWrapTax;
	}

	public void setBkordGiftWrapTax(double bkordGiftWrapTax) {
		this.bkordGiftWrapTax = bkordGiftWrapTax;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public char getOrdComplete() {
		return ordComplete;
	}

	public void setOrdComplete(char ordComplete) {
		this.ordComplete = ordComplete;
	}

	public long getOrdNbr() {
		return ordNbr;
	}

	public void setOrdNbr(long ordNbr) {
		this.ordNbr = ordNbr;
	}

	public boolean isDealItems() {
		return dealItems;
	}

	public void setDealItems(boolean dealItems) {
		this.dealItems = dealItems;
	}

	/**
	 * Integer.compare avoids the overflow that subtracting two hash codes could cause. Two bags
	 * whose different contents hash alike compare as 0, and a bag's place in the order moves when
	 * any field changes.
	 */
	@Override
	public int compareTo(ShoppingBag o) {
		return Integer.compare(hashCode(), o.hashCode());
	}

	/**
	 * Paired with getId, this lets Hazelcast's data-serializable factory pick the class to build
	 * when reading.
	 */
	public int getFactoryId() {
		return ShoppingDataSerializableFactory.ID;
	}

	public int getId() {
		return ShoppingDataSerializableFactory.SHOPPING_BAG;
	}

	/**
	 * Writes in a fixed order that differs from the field declarations: insGiftWrapTax goes before
	 * bkordGiftWrapCost. readData reads in exactly this order, so reordering or adding a write in
	 * only one method shifts every later value. ordDateTime and lineItems go through writeObject
	 * rather than typed writes.
	 */
	public void writeData(ObjectDataOutput out) throws IOException {
		out.writeUTF(custNbr);
		out.writeChar(isElgGwp);
		out.writeObject(ordDateTime);
		out.writeUTF(emlAddr);
		out.writeBoolean(anonymous);
		out.writeObject(lineItems);
		out.writeInt(egcCount);
		out.writeDouble(shipCost);
		out.writeDouble(shipUpCharge);
		out.writeUTF(sourceCode);
		out.writeUTF(hashUID);
		out.writeDouble(insGiftWrapCost);
		out.writeDouble(insGiftWrapTax);
		out.writeDouble(bkordGiftWrapCost);
		out.writeDouble(bkordGiftWrapTax);
		out.writeUTF(uid);
		out.writeChar(ordComplete);
		out.writeLong(ordNbr);
		out.writeBoolean(dealItems);
	}

	/**
	 * Mirrors writeData step by step. readObject is generic, so its result is assigned straight to
	 * the Date and Collection fields without a cast.
	 */
	public void readData(ObjectDataInput in) throws IOException {
		custNbr=in.readUTF();
		isElgGwp=in.readChar();
		ordDateTime=in.readObject();
		emlAddr=in.readUTF();
		anonymous=in.readBoolean();
		lineItems=in.readObject();
		egcCount=in.readInt();
		shipCost=in.readDouble();
		shipUpCharge=in.readDouble();
		sourceCode=in.readUTF();
		hashUID=in.readUTF();
		insGiftWrapCost=in.readDouble();
		insGiftWrapTax=in.readDouble();
		bkordGiftWrapCost=in.readDouble();
		bkordGiftWrapTax=in.readDouble();
		uid=in.readUTF();
		ordComplete=in.readChar();
		ordNbr=in.readLong();
		dealItems=in.readBoolean();
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a ShoppingBag.
	 * EqualsBuilder compares the doubles by their bit patterns and compares lineItems with the
	 * collection's own equals, so the collection type and element order can affect the result.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (obj == this) { return true; }
		if (obj.getClass() != getClass()) {
			return false;
		}
		ShoppingBag rhs = (ShoppingBag) obj;
		return new EqualsBuilder()
				.append(custNbr, rhs.custNbr)
				.append(isElgGwp, rhs.isElgGwp)
				.append(ordDateTime, rhs.ordDateTime)
				.append(emlAddr, rhs.emlAddr)
				.append(anonymous, rhs.anonymous)
				.append(lineItems, rhs.lineItems)
				.append(egcCount, rhs.egcCount)
				.append(shipCost, rhs.shipCost)
				.append(shipUpCharge, rhs.shipUpCharge)
				.append(sourceCode, rhs.sourceCode)
				.append(hashUID, rhs.hashUID)
				.append(insGiftWrapCost, rhs.insGiftWrapCost)
				.append(bkordGiftWrapCost, rhs.bkordGiftWrapCost)
				.append(insGiftWrapTax, rhs.insGiftWrapTax)
				.append(bkordGiftWrapTax, rhs.bkordGiftWrapTax)
				.append(uid, rhs.uid)
				.append(ordComplete, rhs.ordComplete)
				.append(ordNbr, rhs.ordNbr)
				.append(dealItems, rhs.dealItems)
				.isEquals();
	}

	/**
	 * Appends the same fields as equals, so equal bags get equal hash codes. Because every field
	 * is mutable, a bag stored in a hash-based collection or compared through compareTo should not
	 * be changed while it is held there.
	 */
	@Override public int hashCode() {
		return new HashCodeBuilder()
				.append(custNbr)
				.append(isElgGwp)
				.append(ordDateTime)
				.append(emlAddr)
				.append(anonymous)
				.append(lineItems)
				.append(egcCount)
				.append(shipCost)
				.append(shipUpCharge)
				.append(sourceCode)
				.append(hashUID)
				.append(insGiftWrapCost)
				.append(bkordGiftWrapCost)
				.append(insGiftWrapTax)
				.append(bkordGiftWrapTax)
				.append(uid)
				.append(ordComplete)
				.append(ordNbr)
				.append(dealItems)
				.toHashCode();
	}

	/**
	 * Prints every field, including the email address and the whole lineItems collection, through
	 * the collection's own toString.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).
				append("custNbr", custNbr).
				append("isElgGwp", isElgGwp).
				append("ordDateTime", ordDateTime).
				append("emlAddr", emlAddr).
				append("anonymous", anonymous).
				append("lineItems", lineItems).
				append("egcCount", egcCount).
				append("shipCost", shipCost).
				append("shipUpCharge", shipUpCharge).
				append("sourceCode", sourceCode).
				append("hashUID", hashUID).
				append("insGiftWrapCost", insGiftWrapCost).
				append("bkordGiftWrapCost", bkordGiftWrapCost).
				append("insGiftWrapTax", insGiftWrapTax).
				append("bkordGiftWrapTax", bkordGiftWrapTax).
				append("uid", uid).
				append("ordComplete", ordComplete).
				append("ordNbr", ordNbr).
				append("dealItems", dealItems).
				toString();
	}
}
