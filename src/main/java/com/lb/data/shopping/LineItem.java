/*
 * Holds one line of a shopping order as a mutable bean of 31 fields and makes it storable in
 * Hazelcast by two routes: Java Serializable and IdentifiedDataSerializable. On the Hazelcast
 * route, getFactoryId and getId name the factory and the type, and a fresh instance is then filled
 * by readData. readData must consume exactly what writeData produced, field by field in the same
 * order. Equality, hashing, ordering and the string form all draw on the full field set, so
 * changing any field affects all four.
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

/**
 * Implements both Java Serializable and Hazelcast's IdentifiedDataSerializable; Hazelcast prefers
 * writeData/readData for this type, while plain Java serialization walks the fields itself, so a
 * new field has to be added to the stream methods as well as to equals, hashCode and toString.
 */
public class LineItem implements IdentifiedDataSerializable, Serializable, Comparable<LineItem> {

	private String ctlgCde;
	private String itmNbr;
	private String clrCde;
	private String sizeCde;
	private String simplePageName;
	private String assetId;
	private char freeInd;
	private double origUnitPrice;
	private double adjUnitPrice;
	private int shpdQty;
	private int bkOrdQty;
	private Date expShipDt;
	private double taxAmt;
	private double dutyAmt;
	private boolean freeShip;
	private int dealTotal;
	private int dealBreak;
	private double dealPrice;
	private char priceTypInd;
	private GiftCardCYO giftCardCYO; 
	private String timeStamp;
	private double shpdShipAmt;
	private double bkOrdShipAmt;
	private double shpdShipTax;
	private double bkOrdShipTax;
	private int giftBoxNumber;
	private String offerKeyWord;
	private boolean cqoInd;
	private double offUnitDiscount;
	private String whereAdded;
	private boolean isSearch;

	/**
	 * Leaves every reference field null, every number zero, each char as the null character and
	 * each boolean false; an instance built this way holds no data until readData or the setters
	 * fill it.
	 */
	public LineItem () {
		
	}

	/**
	 * Assigns each argument to the field of the same name without checks or copies; the Date
	 * reference is kept as given, so mutating that Date later also changes this item's equality
	 * and hash.
	 */
	public LineItem(String ctlgCde, String itmNbr, String clrCde, String sizeCde, String simplePageName, String assetId,
			char freeInd, double origUnitPrice, double adjUnitPrice, int shpdQty, int bkOrdQty, Date expShipDt,
			double taxAmt, double dutyAmt, boolean freeShip, int dealTotal, int dealBreak, double dealPrice,
			char priceTypInd, GiftCardCYO giftCardCYO, String timeStamp, double shpdShipAmt, double bkOrdShipAmt,
			double shpdShipTax, double bkOrdShipTax, int giftBoxNumber, String offerKeyWord, boolean cqoInd,
			double offUnitDiscount, String whereAdded, boolean isSearch) {
		
		this.ctlgCde = ctlgCde;
		this.itmNbr = itmNbr;
		this.clrCde = clrCde;
		this.sizeCde = sizeCde;
		this.simplePageName = simplePageName;
		this.assetId = assetId;
		this.freeInd = freeInd;
		this.origUnitPrice = origUnitPrice;
		this.adjUnitPrice = adjUnitPrice;
		this.shpdQty = shpdQty;
		this.bkOrdQty = bkOrdQty;
		this.expShipDt = expShipDt;
		this.taxAmt = taxAmt;
		this.dutyAmt = dutyAmt;
		this.freeShip = freeShip;
		this.dealTotal = dealTotal;
		this.dealBreak = dealBreak;
		this.dealPrice = dealPrice;
		this.priceTypInd = priceTypInd;
		this.giftCardCYO = giftCardCYO;
		this.timeStamp = timeStamp;
		this.shpdShipAmt = shpdShipAmt;
		this.bkOrdShipAmt = bkOrdShipAmt;
		this.shpdShipTax = shpdShipTax;
		this.bkOrdShipTax = bkOrdShipTax;
		this.giftBoxNumber = giftBoxNumber;
		this.offerKeyWord = offerKeyWord;
		this.cqoInd = cqoInd;
		this.offUnitDiscount = offUnitDiscount;
		this.whereAdded = whereAdded;
		this.isSearch = isSearch;
	}

	/**
	 * Plain accessors with no validation; any setter call changes hashCode, so an item must not be
	 * mutated while it sits in a hash-based set or as a map key, where it would then no longer be
	 * found.
	 */
	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getItmNbr() {
		return itmNbr;
	}

	public void setItmNbr(String itmNbr) {
		this.itmNbr = itmNbr;
	}

	public String getClrCde() {
		return clrCde;
	}

	public void setClrCde(String clrCde) {
		this.clrCde = clrCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public void setSizeCde(String sizeCde) {
		this.sizeCde = sizeCde;
	}

	public String getSimplePageName() {
		return simplePageName;
	}

	public void setSimplePageName(String simplePageName) {
		this.simplePageName = simplePageName;
	}

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public char getFreeInd() {
		return freeInd;
	}

	public void setFreeInd(char freeInd) {
		this.freeInd = freeInd;
	}

	public double getOrigUnitPrice() {
		return origUnitPrice;
	}

	public void setOrigUnitPrice(double origUnitPrice) {
		this.origUnitPrice = origUnitPrice;
	}

	public double getAdjUnitPrice() {
		return adjUnitPrice;
	}

	public void setAdjUnitPrice(double adjUnitPrice) {
		this.adjUnitPrice = adjUnitPrice;
	}

	public int getShpdQty() {
		return shpdQty;
	}

	public void setShpdQty(int shpdQty) {
		this.shpdQty = shpdQty;
	}

	public int getBkOrdQty() {
		return bkOrdQty;
	}

	public void setBkOrdQty(int bkOrdQty) {
		this.bkOrdQty = bkOrdQty;
	}

	public Date getExpShipDt() {
		return expShipDt;
	}

	public void setExpShipDt(Date expShipDt) {
		this.expShipDt = expShipDt;
	}

	public double getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(double taxAmt) {
		this.taxAmt = taxAmt;
	}

	public double getDutyAmt() {
		return dutyAmt;
	}

	public void setDutyAmt(double dutyAmt) {
		this.dutyAmt = dutyAmt;
	}

	public boolean isFreeShip() {
		return freeShip;
	}

	public void setFreeShip(boolean freeShip) {
		this.freeShip = freeShip;
	}

	public int getDealTotal() {
		return dealTotal;
	}

	public void setDealTotal(int dealTotal) {
		this.dealTotal = dealTotal;
	}

	public int getDealBreak() {
		return dealBreak;
	}

	public void setDealBreak(int dealBreak) {
		this.dealBreak = dealBreak;
	}

	public double getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(double dealPrice) {
		this.dealPrice = dealPrice;
	}

	public char getPriceTypInd() {
		return priceTypInd;
	}

	public void setPriceTypInd(char priceTypInd) {
		this.priceTypInd = priceTypInd;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public double getShpdShipAmt() {
		return shpdShipAmt;
	}

	public void setShpdShipAmt(double shpdShipAmt) {
		this.shpdShipAmt = shpdShipAmt;
	}

	public double getBkOrdShipAmt() {
		return bkOrdShipAmt;
	}

	public void setBkOrdShipAmt(double bkOrdShipAmt) {
		this.bkOrdShipAmt = bkOrdShipAmt;
	}

	public double getShpdShipTax() {
		return shpdShipTax;
	}

	public void setShpdShipTax(double shpdShipTax) {
		this.shpdShipTax = shpdShipTax;
	}

	public double getBkOrdShipTax() {
		return bkOrdShipTax;
	}

	public void setBkOrdShipTax(double bkOrdShipTax) {
		this.bkOrdShipTax = bkOrdShipTax;
	}

	public int getGiftBoxNumber() {
		return giftBoxNumber;
	}

	public void setGiftBoxNumber(int giftBoxNumber) {
		this.giftBoxNumber = giftBoxNumber;
	}

	public String getOfferKeyWord() {
		return offerKeyWord;
	}

	public void setOfferKeyWord(String offerKeyWord) {
		this.offerKeyWord = offerKeyWord;
	}

	public boolean isCqoInd() {
		return cqoInd;
	}

	public void setCqoInd(boolean cqoInd) {
		this.cqoInd = cqoInd;
	}

	public double getOffUnitDiscount() {
		return offUnitDiscount;
	}

	public void setOffUnitDiscount(double offUnitDiscount) {
		this.offUnitDiscount = offUnitDiscount;
	}

	public String getWhereAdded() {
		return whereAdded;
	}

	public void setWhereAdded(String whereAdded) {
		this.whereAdded = whereAdded;
	}

	public boolean isSearch() {
		return isSearch;
	}

	public void setIsSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	public GiftCardCYO getGiftCardCYO() {
		return giftCardCYO;
	}

	public void setGiftCardCYO(GiftCardCYO giftCardCYO) {
		this.giftCardCYO = giftCardCYO;
	}

	/**
	 * Orders by the int value of hashCode, not by any single field; two items with equal fields
	 * always compare as 0, and the position shifts whenever a setter changes any field. Example:
	 * if this item hashes to 5 and o hashes to -3, Integer.compare returns a positive value, so
	 * this item sorts after o.
	 */
	@Override
	public int compareTo(LineItem o) {
		
		return Integer.compare(hashCode(), o.hashCode());
	}

	/**
	 * Together with getId, tells Hazelcast which registered factory to ask for a new LineItem
	 * before readData runs; both constants come from ShoppingDataSerializableFactory and have to
	 * match the ids that factory handles.
	 */
	@Override
	public int getFactoryId() {
		return ShoppingDataSerializableFactory.ID;
	}

	/**
	 * Type id within that factory; changing it stops data already written under the old id from
	 * being read back as a LineItem.
	 */
	@Override
	public int getId() {
		return ShoppingDataSerializableFactory.LINE_ITEM;
	}

	/**
	 * Writes all 31 fields as a flat sequence with no names or per-field tags, so the layout is
	 * fixed only by this order; strings use writeUTF, chars use writeChar, and the two object
	 * fields go through writeObject, which hands them to Hazelcast's own serializers.
	 */
	@Override
	public void writeData(ObjectDataOutput out) throws IOException {

		out.writeUTF(ctlgCde);
		out.writeUTF(itmNbr);
		out.writeUTF(clrCde);
		out.writeUTF(sizeCde);
		out.writeUTF(simplePageName);
		out.writeUTF(assetId);
		out.writeChar(freeInd);
		out.writeDouble(origUnitPrice);
		out.writeDouble(adjUnitPrice);
		out.writeInt(shpdQty);
		out.writeInt(bkOrdQty);
		// Date has no primitive writer here, so it travels as a full object and readData reads it
		// back with readObject at the same position.
		out.writeObject(expShipDt);
		out.writeDouble(taxAmt);
		out.writeDouble(dutyAmt);
		out.writeBoolean(freeShip);
		// giftCardCYO sits in the stream right after freeShip and ahead of the deal fields,
		// although it is declared after priceTypInd; readData follows this stream order, not the
		// declaration order, so the two methods must always be changed together.
		out.writeObject(giftCardCYO);
		out.writeInt(dealTotal);
		out.writeInt(dealBreak);
		out.writeDouble(dealPrice);
		out.writeChar(priceTypInd);
		out.writeUTF(timeStamp);
		out.writeDouble(shpdShipAmt);
		out.writeDouble(bkOrdShipAmt);
		out.writeDouble(shpdShipTax);
		out.writeDouble(bkOrdShipTax);
		out.writeInt(giftBoxNumber);
		out.writeUTF(offerKeyWord);
		out.writeBoolean(cqoInd);
		out.writeDouble(offUnitDiscount);
		out.writeUTF(whereAdded);
		out.writeBoolean(isSearch);
	}

	/**
	 * Reads the fields back in exactly the stream order of writeData; a mismatch in order or type,
	 * for example reading dealTotal before giftCardCYO, would shift every later value and misread
	 * the rest of the record.
	 */
	@Override
	public void readData(ObjectDataInput in) throws IOException {

		this.ctlgCde = in.readUTF();
		this.itmNbr = in.readUTF();
		this.clrCde = in.readUTF();
		this.sizeCde = in.readUTF();
		this.simplePageName = in.readUTF();
		this.assetId = in.readUTF();
		this.freeInd = in.readChar();
		this.origUnitPrice = in.readDouble();
		this.adjUnitPrice = in.readDouble();
		this.shpdQty = in.readInt();
		this.bkOrdQty = in.readInt();
		// readObject is generic, so its result is assigned to Date without a cast; a stored value
		// of another type would fail here with a ClassCastException.
		this.expShipDt = in.readObject();
		this.taxAmt = in.readDouble();
		this.dutyAmt = in.readDouble();
		this.freeShip = in.readBoolean();
		this.giftCardCYO = in.readObject();
		this.dealTotal = in.readInt();
		this.dealBreak = in.readInt();
		this.dealPrice = in.readDouble();
		this.priceTypInd = in.readChar();
		this.timeStamp = in.readUTF();
		this.shpdShipAmt = in.readDouble();
		this.bkOrdShipAmt = in.readDouble();
		this.shpdShipTax = in.readDouble();
		this.bkOrdShipTax = in.readDouble();
		this.giftBoxNumber = in.readInt();
		this.offerKeyWord = in.readUTF();
		this.cqoInd = in.readBoolean();
		this.offUnitDiscount = in.readDouble();
		this.whereAdded = in.readUTF();
		this.isSearch = in.readBoolean();
	}

	@Override
	public boolean equals(Object obj) {
	
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Compares exact runtime classes, so an instance of a subclass never equals a plain
		// LineItem, even when every field matches.
		if (obj.getClass() != getClass()) {
			return false;
		}
		LineItem rhs = (LineItem) obj;
		// Compares all 31 fields; EqualsBuilder checks doubles by their bit patterns, so two NaN
		// amounts count as equal while 0.0 and -0.0 do not, null strings equal only null, and
		// giftCardCYO is compared with its own equals.
		return new EqualsBuilder().append(this.ctlgCde, rhs.ctlgCde).append(this.itmNbr, rhs.itmNbr)
				.append(this.clrCde, rhs.clrCde).append(this.sizeCde, rhs.sizeCde)
				.append(this.simplePageName, rhs.simplePageName).append(this.assetId, rhs.assetId)
				.append(this.freeInd, rhs.freeInd).append(this.origUnitPrice, rhs.origUnitPrice)
				.append(this.adjUnitPrice, rhs.adjUnitPrice).append(this.shpdQty, rhs.shpdQty)
				.append(this.bkOrdQty, rhs.bkOrdQty).append(this.expShipDt, rhs.expShipDt)
				.append(this.taxAmt, rhs.taxAmt).append(this.dutyAmt, rhs.dutyAmt).append(this.freeShip, rhs.freeShip)
				.append(this.dealTotal, rhs.dealTotal).append(this.dealBreak, rhs.dealBreak)
				.append(this.dealPrice, rhs.dealPrice).append(this.priceTypInd, rhs.priceTypInd)
				.append(this.giftCardCYO, rhs.giftCardCYO).append(this.timeStamp, rhs.timeStamp)
				.append(this.shpdShipAmt, rhs.shpdShipAmt).append(this.bkOrdShipAmt, rhs.bkOrdShipAmt)
				.append(this.shpdShipTax, rhs.shpdShipTax).append(this.bkOrdShipTax, rhs.bkOrdShipTax)
				.append(this.giftBoxNumber, rhs.giftBoxNumber).append(this.offerKeyWord, rhs.offerKeyWord)
				.append(this.cqoInd, rhs.cqoInd).append(this.offUnitDiscount, rhs.offUnitDiscount)
				.append(this.whereAdded, rhs.whereAdded).append(this.isSearch, rhs.isSearch)
				.isEquals();
	}

	/**
	 * Uses the same 31 fields as equals, which keeps equal items at equal hashes;
	 * HashCodeBuilder's no-argument constructor starts from 17 and multiplies by 37 before each
	 * appended value, so the result depends on the append order as well as on the values.
	 */
	@Override
	public int hashCode() {
	
		return new HashCodeBuilder().append(ctlgCde).append(itmNbr).append(clrCde)
				.append(sizeCde).append(simplePageName).append(assetId).append(freeInd)
				.append(origUnitPrice).append(adjUnitPrice).append(shpdQty).append(bkOrdQty).append(expShipDt)
				.append(taxAmt).append(dutyAmt).append(freeShip).append(dealTotal)
				.append(dealBreak).append(dealPrice).append(priceTypInd).append(giftCardCYO).append(timeStamp)
				.append(shpdShipAmt).append(bkOrdShipAmt).append(shpdShipTax).append(bkOrdShipTax)
				.append(giftBoxNumber).append(offerKeyWord).append(cqoInd)
				.append(offUnitDiscount).append(whereAdded).append(isSearch)
				.toHashCode();
	}

	/**
	 * Builds a string made of the class name and identity hash followed by name=value pairs in
	 * square brackets, using ToStringBuilder's default style; giftCardCYO is shown through its own
	 * toString, and null fields print as <null>.
	 */
	@Override
	public String toString() {
		
		return new ToStringBuilder(this)
				.append("ctlgCde", ctlgCde).append("itmNbr", itmNbr).append("clrCde", clrCde)
				.append("sizeCde", sizeCde).append("simplePageName", simplePageName).append("assetId", assetId)
				.append("freeInd", freeInd).append("origUnitPrice", origUnitPrice)
				.append("adjUnitPrice", adjUnitPrice).append("shpdQty", shpdQty).append("bkOrdQty", bkOrdQty)
				.append("expShipDt", expShipDt).append("taxAmt", taxAmt).append("dutyAmt", dutyAmt)
				.append("freeShip", freeShip).append("dealTotal", dealTotal).append("dealBreak", dealBreak)
				.append("dealPrice", dealPrice).append("priceTypInd", priceTypInd).append("giftCardCYO", giftCardCYO)
				.append("timeStamp", timeStamp).append("shpdShipAmt", shpdShipAmt)
				.append("bkOrdShipAmt", bkOrdShipAmt).append("shpdShipTax", shpdShipTax)
				.append("bkOrdShipTax", bkOrdShipTax).append("giftBoxNumber", giftBoxNumber)
				.append("offerKeyWord", offerKeyWord).append("cqoInd", cqoInd)
				.append("offUnitDiscount", offUnitDiscount).append("whereAdded", whereAdded)
				.append("isSearch", isSearch).toString();
	}
}
