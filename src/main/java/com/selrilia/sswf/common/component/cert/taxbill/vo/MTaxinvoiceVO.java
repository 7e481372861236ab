/*
 * Carries one exchange of a tax invoice certificate call as a plain serializable bean. Fields in
 * the request section include job, command, flow, company and login identifiers, and a session
 * key. Fields in the response section include a result code and message, an array of header
 * entries, a PEM certificate string and XML payloads. Each field has one getter and setter pair
 * that stores or returns the value directly, so callers fill and read it in any order.
 */
package com.selrilia.sswf.common.component.cert.taxbill.vo;

import java.io.Serializable;

/**
 * All fields except HEADER_LIST are Strings and start as null. No setter checks for null or empty
 * input, so a reader must handle unset values itself.
 */
public class MTaxinvoiceVO implements Serializable
{
    /*******************************************************************************
	 ** 요청 BODY
	 *******************************************************************************/
	private String JOB;
	private String CMD;
	private String FLOW;
	private String COMP_NO;			// 사업자번호
	private String COMP_NO_R;
	private String LOGIN_ID;			// 사용자
	private String SOURCE;
	private String BIZ_TP;

	private String SESSION_KEY;		// 서버에서 전달 받은 세션 키
	private String TRAX_NATV_NO;




	/*******************************************************************************
	 ** 응답 BODY
	 *******************************************************************************/
	private String RESULT_CD;
	private String RESULT_MSG;
	/**
	 * HEAD 정보
	 */
	private MTaxHeaderVO[] HEADER_LIST;
	/**
	 * 인증서 PEM 인코딩 값
	 */
	private String RES_KMCERTPEM_PARAM;

	/**
	 * 인증서 정보
	 */
	private String RES_TAX_XML_PARAM;
	private String REQ_CERTXML_PARAM;

	public String getJOB()
	{
		return JOB;
	}
	public void setJOB(String job)
	{
		JOB = job;
	}
	public String getCMD()
	{
		return CMD;
	}
	public void setCMD(String cmd)
	{
		CMD = cmd;
	}
	public String getFLOW()
	{
		return FLOW;
	}
	public void setFLOW(String flow)
	{
		FLOW = flow;
	}
	public String getCOMP_NO()
	{
		return COMP_NO;
	}
	public void setCOMP_NO(String s_no)
	{
		COMP_NO = s_no;
	}
	public String getCOMP_NO_R()
	{
		return COMP_NO_R;
	}
	public void setCOMP_NO_R(String s_no_r)
	{
		COMP_NO_R = s_no_r;
	}
	public String getLOGIN_ID()
	{
		return LOGIN_ID;
	}
	public void setLOGIN_ID(String s_id)
	{
		LOGIN_ID = s_id;
	}
	public String getSOURCE()
	{
		return SOURCE;
	}
	public void setSOURCE(String source)
	{
		SOURCE = source;
	}
	public String getBIZ_TP()
	{
		return BIZ_TP;
	}
	public void setBIZ_TP(String biz_tp)
	{
		BIZ_TP = biz_tp;
	}
	public String getSESSION_KEY()
	{
		return SESSION_KEY;
	}
	public void setSESSION_KEY(String session_key)
	{
		SESSION_KEY = session_key;
	}
	public String getTRAX_NATV_NO()
	{
		return TRAX_NATV_NO;
	}
	public void setTRAX_NATV_NO(String trax_natv_no)
	{
		TRAX_NATV_NO = trax_natv_no;
	}
	public String getRESULT_CD()
	{
		return RESULT_CD;
	}
	public void setRESULT_CD(String result_cd)
	{
		RESULT_CD = result_cd;
	}
	public String getRESULT_MSG()
	{
		return RESULT_MSG;
	}
	public void setRESULT_MSG(String result_msg)
	{
		RESULT_MSG = result_msg;
	}
	public MTaxHeaderVO[] getHEADER_LIST()
	{
		return HEADER_LIST;
	}
	/**
	 * Keeps the caller's array reference instead of copying it. Later changes to that array's
	 * elements show through getHEADER_LIST, and a null argument clears the list.
	 */
	public void setHEADER_LIST(MTaxHeaderVO[] header_list)
    {
    	HEADER_LIST = header_list;
    }
	public String getRES_KMCERTPEM_PARAM()
	{
		return RES_KMCERTPEM_PARAM;
	}
	public void setRES_KMCERTPEM_PARAM(String res_kmcertpem_param)
	{
		RES_KMCERTPEM_PARAM = res_kmcertpem_param;
	}
	public String getRES_TAX_XML_PARAM()
	{
		return RES_TAX_XML_PARAM;
	}
	public void setRES_TAX_XML_PARAM(String res_tax_xml_param)
	{
		RES_TAX_XML_PARAM = res_tax_xml_param;
	}
	public String getREQ_CERTXML_PARAM()
	{
		return REQ_CERTXML_PARAM;
	}
	public void setREQ_CERTXML_PARAM(String rEQ_CERTXML_PARAM)
	{
		REQ_CERTXML_PARAM = rEQ_CERTXML_PARAM;
	}




}
