/*
 * Holds one header record as a flat set of String and long fields, each with a get/set pair, plus
 * an array of MTaxItemVO line records in ITEM_LIST. No method computes, validates or links values:
 * every setter stores its argument as given, and every getter returns the stored value. Any rule,
 * such as totals matching the items, must therefore be kept by the code that fills the object.
 * Both classes implement Serializable, so a header and its item array can be written as one object
 * graph. Unset fields read as null for Strings, 0 for longs and "N" for the two SMS flags.
 */
package com.selrilia.sswf.common.component.cert.taxbill.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize. Every field, ITEM_LIST included, must stay Serializable for an instance to
 * be written.
 */
public class MTaxHeaderVO implements Serializable {
	
	/**
	 * Under the JavaBeans naming rule, getDOC_ID and setDOC_ID define a property named DOC_ID, not
	 * dOC_ID, because a name whose first two letters are capitals is not decapitalized. Renaming a
	 * field's accessors therefore changes the property name that introspection sees.
	 */
	private String  DOC_ID;
	private String  DTI_TYPE;
	private String  MOD_TAX_YN; 
	private String  SB_GUBUN;
	private String  SA_BROKER_YN;
	private String  RECEIVER_BUSINESSTYPE; 
	private String  TAX_REGISTRATION;
	private String  NTS_ISSUE_ID;
	private String  TAX_NO;
	private String  NATV_NO;
	private String  SUPPLY_ID_NO;
	private String  SUPPLY_NAME;
	private String  SUPPLY_CEO;
	private String  SUPPLY_ADDR;
	private String  SUPPLY_TYPE;
	private String  SUPPLY_CLASS;
	private String  SUPPLY_GUBUN_CODE;
		
	private String  SUPPLY_ADMIN_NAME;
	private String  SUPPLY_ADMIN_DEPT;
	private String  SUPPLY_ADMIN_CALL;
	private String  SUPPLY_ADMIN_CELL;
	private String  SUPPLY_ADMIN_EMAIL;
	private String  SUPPLY_ADMIN_ID;
	
	private String  RECEIVER_ID_NO;
	private String  RECEIVER_NAME;
	private String  RECEIVER_CEO;
	private String  RECEIVER_ADDR;
	private String  RECEIVER_TYPE;
	private String  RECEIVER_CLASS;
	private String  RECEIVER_GUBUN_CODE;  
	private String  RECEIVER_ADMIN_NAME;
	private String  RECEIVER_ADMIN_DEPT;
	private String  RECEIVER_ADMIN_CALL;
	private String  RECEIVER_ADMIN_CELL;
	private String  RECEIVER_ADMIN_EMAIL;
	private String  RECEIVER_ADMIN_ID;
	
	/**
	 * A second set of receiver contact fields, parallel to the RECEIVER_ADMIN_ fields above. The
	 * two sets are stored separately, and nothing here fills one from the other or requires either
	 * to be set.
	 */
	private String  RECEIVER_ADMIN_NAME2;
	private String  RECEIVER_ADMIN_DEPT2;
	private String  RECEIVER_ADMIN_CALL2;
	private String  RECEIVER_ADMIN_CELL2;
	private String  RECEIVER_ADMIN_EMAIL2;
	private String  RECEIVER_ADMIN_ID2;
	
	/**
	 * The SA_ group repeats the field layout of the SUPPLY_ and RECEIVER_ groups. Whether it is
	 * filled is left to the caller, since nothing here reads SA_BROKER_YN or any other flag to
	 * require it.
	 */
	private String  SA_ID_NO;
	private String  SA_NAME;
	private String  SA_CEO;
	private String  SA_ADDR;
	private String  SA_TYPE;
	private String  SA_CLASS;
	private String  SA_GUBUN_CODE;	
	private String  SA_ADMIN_NAME;
	private String  SA_ADMIN_DEPT;
	private String  SA_ADMIN_CALL;
	private String  SA_ADMIN_CELL;
	private String  SA_ADMIN_EMAIL;
	private String  SA_ADMIN_ID;
	/**
	 * Dates are kept as Strings with no format enforced. Comparing two of them orders them by
	 * characters, which matches time order only if every value uses one fixed-width layout.
	 */
	private String  PUBLISH_DATE;
	private String  INS_DATE;
	private String  CERT_DATE;
	private String  CERT_RVALUE;
	/**
	 * Amounts are long, so they hold whole numbers only. The explicit = 0 matches Java's default
	 * for long fields, which means an unset amount reads as 0 and cannot be told apart from a real
	 * zero.
	 */
	private long    TOTAL_SUM = 0;
	private long    TOTAL_TAX = 0;
	private String  MOD_REASON_CODE; 
	private String  HEADER_DESC1; 
	private String  HEADER_DESC2; 
	private String  HEADER_DESC3;
	/**
	 * CASH, CREDIT, BILL and AMOUNT_DUE are stored independently of TOTAL_PAY, and nothing sums
	 * them. For example, setting CASH to 1000 and CREDIT to 500 leaves TOTAL_PAY at 0 until a
	 * caller sets 1500 or any other value.
	 */
	private long    CASH = 0;
	private long    CREDIT = 0;
	private long    BILL = 0;
	private long    AMOUNT_DUE = 0;
	private long    TOTAL_PAY = 0;
	private String  DR_GUBUN;
	/**
	 * STATE, NTS_STATE and NTS_ACK_STATUS are three separate Strings. Setting one does not update
	 * the others, and no allowed values are checked.
	 */
	private String  STATE;
	private String  NTS_STATE;
	private String  NTS_ACK_STATUS; 
	private String  NTS_ACK_MSG; 
	private String  RETURN_REASON; 
	private String  MEMO;
	private String  MAKE_GUBUN; 
	/**
	 * TOTAL_ITEM_NUM is a String and is not tied to ITEM_LIST. Setting a three-element array
	 * leaves it null until it is set, and a value such as "5" is kept even when the array holds
	 * three items.
	 */
	private String  TOTAL_ITEM_NUM; 
	private String  OK_FLAG; 
	/**
	 * The two SMS flags start as "N" rather than null, so they read as "N" until a setter changes
	 * them. A setter may still store null or any other String.
	 */
	private String    SMS_YN1 = "N"; 
	private String    SMS_YN2 = "N"; 
	
	public String getDOC_ID() {
		return DOC_ID;
	}
	/**
	 * Each setter's parameter differs from its field only in the case of the first letter, which
	 * is what lets the assignment omit this. Renaming a parameter to match its field exactly would
	 * make the line a self-assignment, and the field would never change.
	 */
	public void setDOC_ID(String dOC_ID) {
		DOC_ID = dOC_ID;
	}
	public String getDTI_TYPE() {
		return DTI_TYPE;
	}
	public void setDTI_TYPE(String dTI_TYPE) {
		DTI_TYPE = dTI_TYPE;
	}
	public String getMOD_TAX_YN() {
		return MOD_TAX_YN;
	}
	public void setMOD_TAX_YN(String mOD_TAX_YN) {
		MOD_TAX_YN = mOD_TAX_YN;
	}
	public String getSB_GUBUN() {
		return SB_GUBUN;
	}
	public void setSB_GUBUN(String sB_GUBUN) {
		SB_GUBUN = sB_GUBUN;
	}
	public String getSA_BROKER_YN() {
		return SA_BROKER_YN;
	}
	public void setSA_BROKER_YN(String sA_BROKER_YN) {
		SA_BROKER_YN = sA_BROKER_YN;
	}
	public String getRECEIVER_BUSINESSTYPE() {
		return RECEIVER_BUSINESSTYPE;
	}
	public void setRECEIVER_BUSINESSTYPE(String rECEIVER_BUSINESSTYPE) {
		RECEIVER_BUSINESSTYPE = rECEIVER_BUSINESSTYPE;
	}
	public String getTAX_REGISTRATION() {
		return TAX_REGISTRATION;
	}
	public void setTAX_REGISTRATION(String tAX_REGISTRATION) {
		TAX_REGISTRATION = tAX_REGISTRATION;
	}
	public String getNTS_ISSUE_ID() {
		return NTS_ISSUE_ID;
	}
	public void setNTS_ISSUE_ID(String nTS_ISSUE_ID) {
		NTS_ISSUE_ID = nTS_ISSUE_ID;
	}
	public String getTAX_NO() {
		return TAX_NO;
	}
	public void setTAX_NO(String tAX_NO) {
		TAX_NO = tAX_NO;
	}
	public String getNATV_NO() {
		return NATV_NO;
	}
	public void setNATV_NO(String nATV_NO) {
		NATV_NO = nATV_NO;
	}
	public String getSUPPLY_ID_NO() {
		return SUPPLY_ID_NO;
	}
	public void setSUPPLY_ID_NO(String sUPPLY_ID_NO) {
		SUPPLY_ID_NO = sUPPLY_ID_NO;
	}
	public String getSUPPLY_NAME() {
		return SUPPLY_NAME;
	}
	public void setSUPPLY_NAME(String sUPPLY_NAME) {
		SUPPLY_NAME = sUPPLY_NAME;
	}
	public String getSUPPLY_CEO() {
		return SUPPLY_CEO;
	}
	public void setSUPPLY_CEO(String sUPPLY_CEO) {
		SUPPLY_CEO = sUPPLY_CEO;
	}
	public String getSUPPLY_ADDR() {
		return SUPPLY_ADDR;
	}
	public void setSUPPLY_ADDR(String sUPPLY_ADDR) {
		SUPPLY_ADDR = sUPPLY_ADDR;
	}
	public String getSUPPLY_TYPE() {
		return SUPPLY_TYPE;
	}
	public void setSUPPLY_TYPE(String sUPPLY_TYPE) {
		SUPPLY_TYPE = sUPPLY_TYPE;
	}
	public String getSUPPLY_CLASS() {
		return SUPPLY_CLASS;
	}
	public void setSUPPLY_CLASS(String sUPPLY_CLASS) {
		SUPPLY_CLASS = sUPPLY_CLASS;
	}
	public String getSUPPLY_GUBUN_CODE() {
		return SUPPLY_GUBUN_CODE;
	}
	public void setSUPPLY_GUBUN_CODE(String sUPPLY_GUBUN_CODE) {
		SUPPLY_GUBUN_CODE = sUPPLY_GUBUN_CODE;
	}
	public String getSUPPLY_ADMIN_NAME() {
		return SUPPLY_ADMIN_NAME;
	}
	public void setSUPPLY_ADMIN_NAME(String sUPPLY_ADMIN_NAME) {
		SUPPLY_ADMIN_NAME = sUPPLY_ADMIN_NAME;
	}
	public String getSUPPLY_ADMIN_DEPT() {
		return SUPPLY_ADMIN_DEPT;
	}
	public void setSUPPLY_ADMIN_DEPT(String sUPPLY_ADMIN_DEPT) {
		SUPPLY_ADMIN_DEPT = sUPPLY_ADMIN_DEPT;
	}
	public String getSUPPLY_ADMIN_CALL() {
		return SUPPLY_ADMIN_CALL;
	}
	public void setSUPPLY_ADMIN_CALL(String sUPPLY_ADMIN_CALL) {
		SUPPLY_ADMIN_CALL = sUPPLY_ADMIN_CALL;
	}
	public String getSUPPLY_ADMIN_CELL() {
		return SUPPLY_ADMIN_CELL;
	}
	public void setSUPPLY_ADMIN_CELL(String sUPPLY_ADMIN_CELL) {
		SUPPLY_ADMIN_CELL = sUPPLY_ADMIN_CELL;
	}
	public String getSUPPLY_ADMIN_EMAIL() {
		return SUPPLY_ADMIN_EMAIL;
	}
	public void setSUPPLY_ADMIN_EMAIL(String sUPPLY_ADMIN_EMAIL) {
		SUPPLY_ADMIN_EMAIL = sUPPLY_ADMIN_EMAIL;
	}
	public String getSUPPLY_ADMIN_ID() {
		return SUPPLY_ADMIN_ID;
	}
	public void setSUPPLY_ADMIN_ID(String sUPPLY_ADMIN_ID) {
		SUPPLY_ADMIN_ID = sUPPLY_ADMIN_ID;
	}
	public String getRECEIVER_ID_NO() {
		return RECEIVER_ID_NO;
	}
	public void setRECEIVER_ID_NO(String rECEIVER_ID_NO) {
		RECEIVER_ID_NO = rECEIVER_ID_NO;
	}
	public String getRECEIVER_NAME() {
		return RECEIVER_NAME;
	}
	public void setRECEIVER_NAME(String rECEIVER_NAME) {
		RECEIVER_NAME = rECEIVER_NAME;
	}
	public String getRECEIVER_CEO() {
		return RECEIVER_CEO;
	}
	public void setRECEIVER_CEO(String rECEIVER_CEO) {
		RECEIVER_CEO = rECEIVER_CEO;
	}
	public String getRECEIVER_ADDR() {
		return RECEIVER_ADDR;
	}
	public void setRECEIVER_ADDR(String rECEIVER_ADDR) {
		RECEIVER_ADDR = rECEIVER_ADDR;
	}
	public String getRECEIVER_TYPE() {
		return RECEIVER_TYPE;
	}
	public void setRECEIVER_TYPE(String rECEIVER_TYPE) {
		RECEIVER_TYPE = rECEIVER_TYPE;
	}
	public String getRECEIVER_CLASS() {
		return RECEIVER_CLASS;
	}
	public void setRECEIVER_CLASS(String rECEIVER_CLASS) {
		RECEIVER_CLASS = rECEIVER_CLASS;
	}
	public String getRECEIVER_GUBUN_CODE() {
		return RECEIVER_GUBUN_CODE;
	}
	public void setRECEIVER_GUBUN_CODE(String rECEIVER_GUBUN_CODE) {
		RECEIVER_GUBUN_CODE = rECEIVER_GUBUN_CODE;
	}
	public String getRECEIVER_ADMIN_NAME() {
		return RECEIVER_ADMIN_NAME;
	}
	public void setRECEIVER_ADMIN_NAME(String rECEIVER_ADMIN_NAME) {
		RECEIVER_ADMIN_NAME = rECEIVER_ADMIN_NAME;
	}
	public String getRECEIVER_ADMIN_DEPT() {
		return RECEIVER_ADMIN_DEPT;
	}
	public void setRECEIVER_ADMIN_DEPT(String rECEIVER_ADMIN_DEPT) {
		RECEIVER_ADMIN_DEPT = rECEIVER_ADMIN_DEPT;
	}
	public String getRECEIVER_ADMIN_CALL() {
		return RECEIVER_ADMIN_CALL;
	}
	public void setRECEIVER_ADMIN_CALL(String rECEIVER_ADMIN_CALL) {
		RECEIVER_ADMIN_CALL = rECEIVER_ADMIN_CALL;
	}
	public String getRECEIVER_ADMIN_CELL() {
		return RECEIVER_ADMIN_CELL;
	}
	public void setRECEIVER_ADMIN_CELL(String rECEIVER_ADMIN_CELL) {
		RECEIVER_ADMIN_CELL = rECEIVER_ADMIN_CELL;
	}
	public String getRECEIVER_ADMIN_EMAIL() {
		return RECEIVER_ADMIN_EMAIL;
	}
	public void setRECEIVER_ADMIN_EMAIL(String rECEIVER_ADMIN_EMAIL) {
		RECEIVER_ADMIN_EMAIL = rECEIVER_ADMIN_EMAIL;
	}
	public String getRECEIVER_ADMIN_ID() {
		return RECEIVER_ADMIN_ID;
	}
	public void setRECEIVER_ADMIN_ID(String rECEIVER_ADMIN_ID) {
		RECEIVER_ADMIN_ID = rECEIVER_ADMIN_ID;
	}
	
	public String getRECEIVER_ADMIN_NAME2() {
		return RECEIVER_ADMIN_NAME2;
	}
	public void setRECEIVER_ADMIN_NAME2(String rECEIVER_ADMIN_NAME2) {
		RECEIVER_ADMIN_NAME2 = rECEIVER_ADMIN_NAME2;
	}
	public String getRECEIVER_ADMIN_DEPT2() {
		return RECEIVER_ADMIN_DEPT2;
	}
	public void setRECEIVER_ADMIN_DEPT2(String rECEIVER_ADMIN_DEPT2) {
		RECEIVER_ADMIN_DEPT2 = rECEIVER_ADMIN_DEPT2;
	}
	public String getRECEIVER_ADMIN_CALL2() {
		return RECEIVER_ADMIN_CALL2;
	}
	public void setRECEIVER_ADMIN_CALL2(String rECEIVER_ADMIN_CALL2) {
		RECEIVER_ADMIN_CALL2 = rECEIVER_ADMIN_CALL2;
	}
	public String getRECEIVER_ADMIN_CELL2() {
		return RECEIVER_ADMIN_CELL2;
	}
	public void setRECEIVER_ADMIN_CELL2(String rECEIVER_ADMIN_CELL2) {
		RECEIVER_ADMIN_CELL2 = rECEIVER_ADMIN_CELL2;
	}
	public String getRECEIVER_ADMIN_EMAIL2() {
		return RECEIVER_ADMIN_EMAIL2;
	}
	public void setRECEIVER_ADMIN_EMAIL2(String rECEIVER_ADMIN_EMAIL2) {
		RECEIVER_ADMIN_EMAIL2 = rECEIVER_ADMIN_EMAIL2;
	}
	public String getRECEIVER_ADMIN_ID2() {
		return RECEIVER_ADMIN_ID2;
	}
	public void setRECEIVER_ADMIN_ID2(String rECEIVER_ADMIN_ID2) {
		RECEIVER_ADMIN_ID2 = rECEIVER_ADMIN_ID2;
	}
	public String getSA_ID_NO() {
		return SA_ID_NO;
	}
	public void setSA_ID_NO(String sA_ID_NO) {
		SA_ID_NO = sA_ID_NO;
	}
	public String getSA_NAME() {
		return SA_NAME;
	}
	public void setSA_NAME(String sA_NAME) {
		SA_NAME = sA_NAME;
	}
	public String getSA_CEO() {
		return SA_CEO;
	}
	public void setSA_CEO(String sA_CEO) {
		SA_CEO = sA_CEO;
	}
	public String getSA_ADDR() {
		return SA_ADDR;
	}
	public void setSA_ADDR(String sA_ADDR) {
		SA_ADDR = sA_ADDR;
	}
	public String getSA_TYPE() {
		return SA_TYPE;
	}
	public void setSA_TYPE(String sA_TYPE) {
		SA_TYPE = sA_TYPE;
	}
	public String getSA_CLASS() {
		return SA_CLASS;
	}
	public void setSA_CLASS(String sA_CLASS) {
		SA_CLASS = sA_CLASS;
	}
	public String getSA_GUBUN_CODE() {
		return SA_GUBUN_CODE;
	}
	public void setSA_GUBUN_CODE(String sA_GUBUN_CODE) {
		SA_GUBUN_CODE = sA_GUBUN_CODE;
	}
	public String getSA_ADMIN_NAME() {
		return SA_ADMIN_NAME;
	}
	public void setSA_ADMIN_NAME(String sA_ADMIN_NAME) {
		SA_ADMIN_NAME = sA_ADMIN_NAME;
	}
	public String getSA_ADMIN_DEPT() {
		return SA_ADMIN_DEPT;
	}
	public void setSA_ADMIN_DEPT(String sA_ADMIN_DEPT) {
		SA_ADMIN_DEPT = sA_ADMIN_DEPT;
	}
	public String getSA_ADMIN_CALL() {
		return SA_ADMIN_CALL;
	}
	public void setSA_ADMIN_CALL(String sA_ADMIN_CALL) {
		SA_ADMIN_CALL = sA_ADMIN_CALL;
	}
	public String getSA_ADMIN_CELL() {
		return SA_ADMIN_CELL;
	}
	public void setSA_ADMIN_CELL(String sA_ADMIN_CELL) {
		SA_ADMIN_CELL = sA_ADMIN_CELL;
	}
	public String getSA_ADMIN_EMAIL() {
		return SA_ADMIN_EMAIL;
	}
	public void setSA_ADMIN_EMAIL(String sA_ADMIN_EMAIL) {
		SA_ADMIN_EMAIL = sA_ADMIN_EMAIL;
	}
	public String getSA_ADMIN_ID() {
		return SA_ADMIN_ID;
	}
	public void setSA_ADMIN_ID(String sA_ADMIN_ID) {
		SA_ADMIN_ID = sA_ADMIN_ID;
	}
	public String getPUBLISH_DATE() {
		return PUBLISH_DATE;
	}
	public void setPUBLISH_DATE(String pUBLISH_DATE) {
		PUBLISH_DATE = pUBLISH_DATE;
	}
	public String getINS_DATE() {
		return INS_DATE;
	}
	public void setINS_DATE(String iNS_DATE) {
		INS_DATE = iNS_DATE;
	}
	public String getCERT_DATE() {
		return CERT_DATE;
	}
	public void setCERT_DATE(String cERT_DATE) {
		CERT_DATE = cERT_DATE;
	}
	public String getCERT_RVALUE() {
		return CERT_RVALUE;
	}
	public void setCERT_RVALUE(String cERT_RVALUE) {
		CERT_RVALUE = cERT_RVALUE;
	}
	/**
	 * TOTAL_SUM and TOTAL_TAX are independent of each other and of the items' ITEM_SUM and
	 * ITEM_TAX Strings, and no check keeps them consistent.
	 */
	public long getTOTAL_SUM() {
		return TOTAL_SUM;
	}
	/**
	 * Accepts any long, including negatives, with no range check.
	 */
	public void setTOTAL_SUM(long tOTAL_SUM) {
		TOTAL_SUM = tOTAL_SUM;
	}
	public long getTOTAL_TAX() {
		return TOTAL_TAX;
	}
	public void setTOTAL_TAX(long tOTAL_TAX) {
		TOTAL_TAX = tOTAL_TAX;
	}
	public String getMOD_REASON_CODE() {
		return MOD_REASON_CODE;
	}
	public void setMOD_REASON_CODE(String mOD_REASON_CODE) {
		MOD_REASON_CODE = mOD_REASON_CODE;
	}
	public String getHEADER_DESC1() {
		return HEADER_DESC1;
	}
	public void setHEADER_DESC1(String hEADER_DESC1) {
		HEADER_DESC1 = hEADER_DESC1;
	}
	public String getHEADER_DESC2() {
		return HEADER_DESC2;
	}
	public void setHEADER_DESC2(String hEADER_DESC2) {
		HEADER_DESC2 = hEADER_DESC2;
	}
	public String getHEADER_DESC3() {
		return HEADER_DESC3;
	}
	public void setHEADER_DESC3(String hEADER_DESC3) {
		HEADER_DESC3 = hEADER_DESC3;
	}
	public long getCASH() {
		return CASH;
	}
	public void setCASH(long cASH) {
		CASH = cASH;
	}
	public long getCREDIT() {
		return CREDIT;
	}
	public void setCREDIT(long cREDIT) {
		CREDIT = cREDIT;
	}
	public long getBILL() {
		return BILL;
	}
	public void setBILL(long bILL) {
		BILL = bILL;
	}
	public long getAMOUNT_DUE() {
		return AMOUNT_DUE;
	}
	public void setAMOUNT_DUE(long aMOUNT_DUE) {
		AMOUNT_DUE = aMOUNT_DUE;
	}
	public long getTOTAL_PAY() {
		return TOTAL_PAY;
	}
	public void setTOTAL_PAY(long tOTAL_PAY) {
		TOTAL_PAY = tOTAL_PAY;
	}
	public String getDR_GUBUN() {
		return DR_GUBUN;
	}
	public void setDR_GUBUN(String dR_GUBUN) {
		DR_GUBUN = dR_GUBUN;
	}
	public String getSTATE() {
		return STATE;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public String getNTS_STATE() {
		return NTS_STATE;
	}
	public void setNTS_STATE(String nTS_STATE) {
		NTS_STATE = nTS_STATE;
	}
	public String getNTS_ACK_STATUS() {
		return NTS_ACK_STATUS;
	}
	public void setNTS_ACK_STATUS(String nTS_ACK_STATUS) {
		NTS_ACK_STATUS = nTS_ACK_STATUS;
	}
	public String getNTS_ACK_MSG() {
		return NTS_ACK_MSG;
	}
	public void setNTS_ACK_MSG(String nTS_ACK_MSG) {
		NTS_ACK_MSG = nTS_ACK_MSG;
	}
	public String getRETURN_REASON() {
		return RETURN_REASON;
	}
	public void setRETURN_REASON(String rETURN_REASON) {
		RETURN_REASON = rETURN_REASON;
	}
	public String getMEMO() {
		return MEMO;
	}
	public void setMEMO(String mEMO) {
		MEMO = mEMO;
	}
	public String getMAKE_GUBUN() {
		return MAKE_GUBUN;
	}
	public void setMAKE_GUBUN(String mAKE_GUBUN) {
		MAKE_GUBUN = mAKE_GUBUN;
	}
	public String getTOTAL_ITEM_NUM() {
		return TOTAL_ITEM_NUM;
	}
	public void setTOTAL_ITEM_NUM(String tOTAL_ITEM_NUM) {
		TOTAL_ITEM_NUM = tOTAL_ITEM_NUM;
	}
	public String getOK_FLAG() {
		return OK_FLAG;
	}
	public void setOK_FLAG(String oK_FLAG) {
		OK_FLAG = oK_FLAG;
	}
	/**
	 * Returns the stored array itself, not a copy, so writing into the returned array changes this
	 * object's items. It returns null until setITEM_LIST is called.
	 */
	public MTaxItemVO[] getITEM_LIST() {
		return ITEM_LIST;
	}
	/**
	 * Stores the caller's array reference without copying, so later changes the caller makes to
	 * that array or to its MTaxItemVO elements show through this object. Null and empty arrays are
	 * accepted as given.
	 */
	public void setITEM_LIST(MTaxItemVO[] iTEM_LIST) {
		ITEM_LIST = iTEM_LIST;
	}
	public String getSMS_YN1() {
		return SMS_YN1;
	}
	public void setSMS_YN1(String sMS_YN1) {
		SMS_YN1 = sMS_YN1;
	}
	public String getSMS_YN2() {
		return SMS_YN2;
	}
	public void setSMS_YN2(String sMS_YN2) {
		SMS_YN2 = sMS_YN2;
	}
	
	/**
	 * Unlike the other fields, this one has no private modifier, so classes in the same package
	 * can read and replace it directly without the accessors. Although declared last, it still
	 * defaults to null.
	 */
	MTaxItemVO[] ITEM_LIST;
}
