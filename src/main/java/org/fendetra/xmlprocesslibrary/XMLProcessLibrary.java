/*
 * Turns a tax-invoice XML document, given as a file path or raw bytes, into a reduced text form.
 * The bytes are decoded with a charset chosen by encodeDetector's byte-pattern tests. The text is
 * then canonicalized through the shared Apache XML Security Canonicalizer in canon. Next,
 * ExchangedDocument and ds:Signature elements are stripped by plain string search and the text is
 * canonicalized again. Finally removTaxInvoice cuts it down to processing instructions, TaxInvoice
 * namespace attributes and TaxInvoice content. Failures are printed and become an empty string or,
 * in XMLC14N, the exception text.
 */
package org.fendetra.xmlprocesslibrary;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.security.c14n.Canonicalizer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLProcessLibrary {
	/**
	 * Stays null if the constructor's initialization throws; XMLC14N then fails on it and returns
	 * the exception text.
	 */
	private Canonicalizer canon = null;
	
	/**
	 * The two init calls run before getInstance, which looks up the inclusive, comment-free
	 * algorithm among the registered canonicalizers.
	 */
	public XMLProcessLibrary() {
		try {
			org.apache.xml.security.Init.init();
			org.apache.xml.security.c14n.Canonicalizer.init();
			canon = org.apache.xml.security.c14n.Canonicalizer.getInstance(org.apache.xml.security.c14n.Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS);
		}catch(Exception e) {
			System.out.println("Canonicalizer initializing error!!");
			e.printStackTrace();
		}
	}
	
	/**
	 * The string is parsed as characters, so any encoding named in its XML declaration plays no
	 * part. The whole document is then written in canonical form as UTF-8, which drops the XML
	 * declaration and comments and writes empty elements as start and end tag pairs. This method
	 * never throws: any failure, including a parse error, comes back as the exception's toString
	 * text instead of XML.
	 */
	public String XMLC14N(String xmlString) {
		try {
			org.w3c.dom.Document doc = parse(new InputSource(new java.io.StringReader(xmlString)));
			byte [] out = canon.canonicalizeSubtree(doc);
			return new String(out, "utf-8");
		}catch(Exception e) {
			System.out.println("Canonicalizing Error!!");
			e.printStackTrace();
			return e.toString();
		}
	}
	
	/**
	 * Only parses the bytes into a DOM with the same settings as parse; no canonical form is
	 * produced here.
	 */
	public org.w3c.dom.Document canonicalize(byte[] inputBytes)
			throws ParserConfigurationException, IOException, SAXException {
		java.io.ByteArrayInputStream is = new java.io.ByteArrayInputStream(inputBytes);

		InputSource in = new InputSource(is);
		return parse(in);
	}

	private org.w3c.dom.Document parse(InputSource in)
			throws ParserConfigurationException, IOException, SAXException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// With namespace awareness off, prefixed names such as ds:Signature remain plain element
		// names.
		dbf.setNamespaceAware(false);
		// external entities are never resolved
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		db.setErrorHandler(new org.apache.xml.security.utils.IgnoreAllErrorHandler());

		org.w3c.dom.Document doc = db.parse(in);

		return doc;
	}
	
	/**
	 * Order matters: the deletions work on raw text, and the following canonicalization restores
	 * canonical form before removTaxInvoice. That step depends on canonical spacing and on an
	 * explicit </TaxInvoice> end tag.
	 */
	public String getXpathData(String ExchangedXMLString) throws Exception{
		ExchangedXMLString = deleteNode(ExchangedXMLString, "ExchangedDocument");
		ExchangedXMLString = deleteNode(ExchangedXMLString, "ds:Signature");
		ExchangedXMLString = XMLC14N(ExchangedXMLString);								//canonicalize
		return removTaxInvoice(ExchangedXMLString);
	}

	// keeps the leading processing instructions, the xmlns attributes of <TaxInvoice> and its content
	private String removTaxInvoice(String xmlString) {
		String newtaginfo = "";
		String PIBuffer = "";
		// Walks the whole string, not just its start. Each pass takes text from the first "<?" to
		// the first "?>" and continues after it, so instructions are joined with no separator and
		// one newline is added. Example: <?a?><?b?><r/> gives <?a?><?b?> followed by a newline.
		if(xmlString.contains("<?") && xmlString.contains("?>")){
			String remainString = xmlString;
			do{
				int PI_tail_point = remainString.indexOf("?>");
				PIBuffer += remainString.substring(remainString.indexOf("<?"), PI_tail_point + "?>".length());
				remainString = remainString.substring(PI_tail_point+"?>".length(), remainString.length());
			}while(remainString.contains("<?") || remainString.contains("?>"));
			PIBuffer = PIBuffer+"\n";
		}
	    
	    int roverXmLindex = 0;	    
	    // With no "<TaxInvoice" in the text, this index is -1 and charAt(-1) below throws
	    // StringIndexOutOfBoundsException, which the xmlProcessingLibrary overloads turn into an
	    // empty result.
	    int RemoveString_head_point = xmlString.indexOf("<TaxInvoice");
	    int RemoveString_tail_point = xmlString.indexOf("</TaxInvoice>");
	    
	    for(int i=RemoveString_head_point;i<xmlString.length();i++){
	    	if(xmlString.charAt(i)=='>'){
	    		roverXmLindex = i+1;
	    		break;
	    	}
	    }
	    String roverTagString = xmlString.substring(RemoveString_head_point, roverXmLindex);

	    // Splitting on single spaces matches canonical output, where attributes are separated by
	    // one space.
	    StringTokenizer st = new StringTokenizer(roverTagString," ");
	    
	    // xmlns 붙이기
	    String modified_xmlString = xmlString.substring(roverXmLindex, RemoveString_tail_point);
		// Only tokens holding "xmlns=" or "xmlns:xsi=" are kept, each with a leading space. The
		// last token still carries the tag's '>', so <TaxInvoice xmlns="u" xmlns:xsi="v"> yields '
		// xmlns="u" xmlns:xsi="v">'; when the last attribute is not kept, no '>' is carried over.
		while (st.hasMoreTokens()) {
			String temp = st.nextToken();
			if (temp.contains("xmlns=") == true) {
				newtaginfo += " " + temp;
				continue;
			} else if (temp.contains("xmlns:xsi=") == true) {
				newtaginfo += " " + temp;
			}
		}
		modified_xmlString = newtaginfo + modified_xmlString;

		// The result begins with attribute text rather than a tag name, followed by the content up
		// to the first </TaxInvoice>.
		return PIBuffer + modified_xmlString;
	}

	/**
	 * Removes text from each "<name" up to the first "</name>" that follows it, end tag included,
	 * or only the start tag when it is self-closing or has no end tag.
	 * The +3 covers "</" and ">": for "ds:Signature" (12 chars) it adds 15. Any tag that merely
	 * starts with the name also matches, and nested same-name elements are not paired.
	 */
	private String deleteNode(String xmlString, String deleteNodeName) throws Exception{
		String tempBuffer = xmlString;
		// Each pass cuts out text starting at the first match, so the string shrinks and the loop
		// ends; the break leaves an unterminated start tag in place.
		while(tempBuffer.contains("<"+deleteNodeName)){
			String tempNodeName = "<"+deleteNodeName;
			int deleteStartIndex = tempBuffer.indexOf(tempNodeName);
			int tagEnd = tempBuffer.indexOf(">", deleteStartIndex);
			if(tagEnd < 0) break;
			int closeIndex = tempBuffer.indexOf("</"+deleteNodeName+">", deleteStartIndex);
			int deleteEndIndex = (tempBuffer.charAt(tagEnd-1)=='/' || closeIndex < 0) ? tagEnd+1 : closeIndex+deleteNodeName.length()+3;
			tempBuffer = tempBuffer.substring(0, deleteStartIndex)+tempBuffer.substring(deleteEndIndex, tempBuffer.length());
		}

		return tempBuffer;
	}

	/**
	 * Masks away sign extension: byte 0xEA arrives as -22 and yields 234.
	 */
	private long unsignedByte (int b) {
        return b & (long) 0xff;
    }

    /**
     * True for an empty array; after a byte above 0x7F the loop keeps scanning but result cannot
     * turn back to true.
     */
    private boolean isAscii(byte[] bytes) {
        boolean result = true;
        for (int i=0; i<bytes.length; i++){
            long code = unsignedByte(bytes[i]);
            if(result && code > 0x7F)
                result = false;
        }
        return result;
    }

    /**
     * Checks only for a byte-order mark in the first two bytes, so it needs at least two bytes; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    private boolean isUTF16(byte[] bytes) {
        long b0 = unsignedByte(bytes[0]);
        long b1 = unsignedByte(bytes[1]);
        if ( ((b0 == 0xFF) && (b1 == 0xFE)) || ((b0 == 0xFE) && (b1 == 0xFF))  )
            return true;
        else
            return false;
    }

    /**
     * All six tests always run, and then the first match wins in this order, with ms949 ahead of
     * iso8859-1. Pure ASCII input reports ASCII even though it is also valid UTF-8. Unknown is not
     * a charset name, so new String in the byte-array overload throws on it.
     */
    public String encodeDetector(byte[] bytes) {
        boolean isAscii = isAscii(bytes);
        boolean isUtf8 = isUTF8(bytes);
        boolean isUtf16 = isUTF16(bytes);
        boolean isEucKr = isEUC_KR(bytes);
        boolean isIso8859 = isISO8859_1(bytes);
        boolean isMS949 = isMS949(bytes);
        return isAscii?"ASCII":
               isUtf8?"UTF-8":
               isUtf16?"utf16":
               isEucKr?"EUC-KR":
               isMS949?"ms949":
               isIso8859?"iso8859-1":
               "Unknown";
    }

    /**
     * Each lead byte sets how many 0x80..0xBF continuation bytes must follow, up to five. Example:
     * E2 82 AC sets needBytes to 2, then 1, then 0, and passes. A bad lead byte ends the scan; a
     * bad continuation clears result and resets i, after which the remaining passes change
     * nothing.
     */
    private boolean isUTF8(byte[] bytes) {
        boolean result = true;
        int needBytes = 0;
        for (int i=0; i<bytes.length; i++) {
            long code = unsignedByte(bytes[i]);
            if (result) {
                //bytes 비트셋:  x0000000..x1111111
                if (needBytes == 0) {
                    if (code >= 0x00 && code <= 0x7F) {
                        needBytes = 0;
                    } else if (code >= 0xC0 && code <= 0xDF) {
                        needBytes = 1;
                    } else if (code >= 0xE0 && code <= 0xEF) {
                        needBytes = 2;
                    } else if (code >= 0xF0 && code <= 0xF7) {
                        needBytes = 3;
                    } else if (code >= 0xF8 && code <= 0xFB) {
                        needBytes = 4;
                    } else if (code >= 0xFC && code <= 0xFD) {
                        needBytes = 5;
                    } else {
                        result = false;
                        break;
                    }
                } else {
                    // 그 외부분
                    if (code >= 0x80 && code <= 0xBF) {
                        needBytes = needBytes - 1;
                    } else {
                        result = false;
                        i = 0;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Bytes 0xA1..0xFD are counted in runs, and each ASCII byte requires the run before it to have
     * even length, that is, whole two-byte characters. Any other byte fails at once. Example: B0
     * A1 41 passes, B0 41 fails, and an empty array passes.
     */
    private boolean isEUC_KR(byte[] bytes) {
        boolean result = false;
        int count = 0;
        for (int i=0; i<bytes.length; i++) {
            long code = unsignedByte(bytes[i]);
            if(code >= 0xA1 && code <= 0xFD) {
                count++;
            } else if(code >= 0x00 && code <= 0x7F) {
                if(count%2 != 0)
                    return result;
                count = 0;
            } else {
                return result;
            }
        }
        return true;
    }

    /**
     * Returns false as soon as any byte lies from 0x0F to 0x80, a range covering every printable
     * ASCII character, so text containing '<' (0x3C) never passes.
     */
    private boolean isISO8859_1(byte[] bytes) {
        boolean result = true;
        for ( int i=0; i<bytes.length; i++)
            if ( unsignedByte(bytes[i]) <= 0x80 && unsignedByte(bytes[i]) >= 0xF)
                result = false;
        return result;
    }

    /**
     * After a lead byte 0x81..0xFD, the next byte is judged against 0x41..0xFE. Result is
     * overwritten at each pair, so only the last pair decides: 81 30 B0 A1 gives false, then true,
     * and ends true. Input with no lead byte passes.
     */
    private boolean isMS949(byte[] bytes) {
        boolean result = true;
        boolean found = false;
        for (int i=0; i<bytes.length; i++) {
            long code = unsignedByte(bytes[i]);
            if (!found) {
                if (code >= 0x81 && code <= 0xFD) {
                    found = true;
                }
            } else {
                result = code >= 0x41 && code <= 0xFE;
                found = false;
            }
        }
        return result;
    }
    
	/**
	 * Decodes the file with the caller-named charset line by line, appending a newline after every
	 * line, so CRLF endings become LF. The UTF-8 round trip gives back a String with the same
	 * characters. On an I/O error, the text read so far, possibly empty, is returned.
	 */
	public String convertEncodingToUTF8(String filePath, String encoding) {
		String resultData = "";
		File dataFile = new File(filePath);
		try{

			FileInputStream fis = new FileInputStream(dataFile);
			BufferedInputStream bis = new BufferedInputStream(fis);
			DataInputStream dis = new DataInputStream(bis);	
			 
			BufferedReader xmlfile = new BufferedReader(new InputStreamReader(new FileInputStream(dataFile), encoding));
			String tempLine = "";

			while((tempLine = xmlfile.readLine())!=null){
				resultData+=tempLine+"\n";
			}
			resultData = new String(resultData.getBytes("UTF-8"), "UTF-8");
			
			fis.close(); bis.close(); dis.close();
			xmlfile.close()	;
			
		}catch(java.io.FileNotFoundException fnf){
			fnf.printStackTrace();
		}catch(java.io.IOException ioEx){
			ioEx.printStackTrace();
		}

		return resultData;
	}

	/**
	 * Decodes with the charset encodeDetector picks; any failure, including the Unknown name or an
	 * array shorter than two bytes, yields an empty string.
	 */
	public String convertEncodingToUTF8(byte [] fileBuffer) {
		String encoding = "";
		String resultData = "";
		String returnString = "";
		try {
			encoding = encodeDetector(fileBuffer);
			resultData = new String(fileBuffer, encoding);
			returnString = new String(resultData.getBytes("UTF-8"), "UTF-8");

		}catch(Exception e) {
			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * Reads the file into a buffer sized by its length with one read call, decodes it, and
	 * canonicalizes it twice. getXpathData then canonicalizes once more, and any exception ends as
	 * an empty string.
	 */
	public String xmlProcessingLibrary(String filePath) {
		String result = "";
		File dataFile = new File(filePath);
		try{
			FileInputStream fis = new FileInputStream(dataFile);	
			byte [] dataBuffer = new byte[(int)dataFile.length()];
			try {
				fis.read(dataBuffer);
			} finally {
				fis.close();
			}
			result = convertEncodingToUTF8(dataBuffer);
			result = getXpathData(XMLC14N(XMLC14N(result)));
			
		}catch(Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	/**
	 * Same pipeline as the path overload, with a single canonicalization before getXpathData.
	 */
	public String xmlProcessingLibrary(byte [] fileBuffer) {
		String result = "";
		try{
			result = convertEncodingToUTF8(fileBuffer);
			result = getXpathData(XMLC14N(result));
			
		}catch(Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}
    
}
