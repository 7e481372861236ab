/*
 * Holds one line record as ten String fields, each with a plain get/set pair. It is stored in
 * MTaxHeaderVO's ITEM_LIST array and is Serializable, so it can travel inside that header's
 * serialized graph.
 */
package com.selrilia.sswf.common.component.cert.taxbill.vo;

import java.io.Serializable;

public class MTaxItemVO implements Serializable {

	 /**
	  * ITEM_SEQ is a String, so when items are compared by it, "10" sorts before "2".
	  */
	 private String  ITEM_SEQ;
	 private String  ITEM_DATE;
	 private String  ITEM_NAME;
	 private String  ITEM_CODE;
	 private String  ITEM_STANDARD;
	 /**
	  * Quantity, sum and tax are Strings, so no parsing or arithmetic happens here, and a value
	  * such as "1,000" is stored exactly as given.
	  */
	 private String  ITEM_QUANTITY;
	 private String  ITEM_UNIT;
	 private String  ITEM_SUM;
	 private String  ITEM_TAX;
	 private String  ITEM_DESC;
	 
	public String getITEM_SEQ() {
		return ITEM_SEQ;
	}
	public void setITEM_SEQ(String iTEM_SEQ) {
		ITEM_SEQ = iTEM_SEQ;
	}
	public String getITEM_DATE() {
		return ITEM_DATE;
	}
	public void setITEM_DATE(String iTEM_DATE) {
		ITEM_DATE = iTEM_DATE;
	}
	public String getITEM_NAME() {
		return ITEM_NAME;
	}
	public void setITEM_NAME(String iTEM_NAME) {
		ITEM_NAME = iTEM_NAME;
	}
	public String getITEM_CODE() {
		return ITEM_CODE;
	}
	public void setITEM_CODE(String iTEM_CODE) {
		ITEM_CODE = iTEM_CODE;
	}
	public String getITEM_STANDARD() {
		return ITEM_STANDARD;
	}
	public void setITEM_STANDARD(String iTEM_STANDARD) {
		ITEM_STANDARD = iTEM_STANDARD;
	}
	public String getITEM_QUANTITY() {
		return ITEM_QUANTITY;
	}
	public void setITEM_QUANTITY(String iTEM_QUANTITY) {
		ITEM_QUANTITY = iTEM_QUANTITY;
	}
	public String getITEM_UNIT() {
		return ITEM_UNIT;
	}
	public void setITEM_UNIT(String iTEM_UNIT) {
		ITEM_UNIT = iTEM_UNIT;
	}
	public String getITEM_SUM() {
		return ITEM_SUM;
	}
	public void setITEM_SUM(String iTEM_SUM) {
		ITEM_SUM = iTEM_SUM;
	}
	public String getITEM_TAX() {
		return ITEM_TAX;
	}
	public void setITEM_TAX(String iTEM_TAX) {
		ITEM_TAX = iTEM_TAX;
	}
	public String getITEM_DESC() {
		return ITEM_DESC;
	}
	public void setITEM_DESC(String iTEM_DESC) {
		ITEM_DESC = iTEM_DESC;
	}
	

}
