/*
 * Tax-bill service built on DataService. It renders a DataSet as XML through the DataSet's own
 * getXMLString. It also loads a bundled raw resource, reads it whole and parses it into a DataSet
 * with XMLDataParser. The two public static ints are tag values for callers to use.
 */
package com.selrilia.sswf.common.component.cert.taxbill;

import android.content.Context;

import com.selrilia.sswf.common.component.cert.taxbill.vo.MTaxinvoiceVO;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.util.ResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public class SBElecTaxBillManager extends DataService {


	public static int TAG_TAX_MAKE_XML = 7501;
	public static int TAG_TAX_ISSUE = 7502;
	
	public SBElecTaxBillManager(DataServiceListener listener) {
		super(listener);
	}

	public void requestMakeXML(MTaxinvoiceVO params)
	{
		JSONObject jsonRequest = new JSONObject();
	}


 /**
	 * DataSet 을 xml 형태의 문자열로 생성한다. 
	 *
	 */
	public String generateCertXML(DataSet oriData)
	{
		return oriData.getXMLString();
	}

	/**
	 * Returns an empty DataSet, not null, when the resource cannot be opened or its contents fail
	 * to parse. The resource id is looked up by name at runtime through ResourceUtil.
	 */
	public DataSet getTaxBillDataSet (Context context)
	{
		DataSet taxBillData = new DataSet();
		int resId = ResourceUtil.getResID(context, "raw", "sswf_tax_bill_test");
		
		InputStream is = null;
		try
		{
			is = context.getResources().openRawResource(resId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (is == null)
		{
			log.error("=================== [TAX BILL ERROR] ===================");
			log.error(">>>> /res/raw/sswf_tax_bill.xml 파일이 존재하지 않습니다.!");
			log.error("========================================================");
		}
		else
		{
			try
			{
				byte[] buff = new byte[4096];
				int index = 0;
				StringBuffer sb = new StringBuffer();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();

				// The whole file is collected before decoding, so a multi-byte character split
				// across two reads is still decoded intact.
				while ((index = is.read(buff)) != -1)
				{
					// Chunks of up to 4096 bytes are collected and decoded together with the platform
					// default charset.
					bos.write(buff, 0, index);
				}
				sb.append(new String(bos.toByteArray()));

				log.debug("=================== [TAX BILL XML] ===================");
				log.debug(">>>> " + sb.toString());
				log.debug("======================================================");

				XMLDataParser xmlParser = new XMLDataParser();
				taxBillData = xmlParser.parse(sb.toString());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return taxBillData;
	}
	
}
