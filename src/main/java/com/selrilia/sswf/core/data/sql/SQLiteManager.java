/*
 * Loads SQL text from XML raw resources, optionally copies a prepackaged database file out of a
 * raw resource, and runs parameterised queries on the database this helper opens. The constructor
 * parses every listed XML resource into three stores: id-keyed queries, create statements and
 * upgrade statements. onCreate and onUpgrade run those statement lists only when no packaged file
 * was copied at that point. Every exec and select call passes its SQL through generatorSql, which
 * turns `$name` placeholders into `?` bind values and `name#` column marks into an encryption
 * list. The read helpers then use that same per-instance list to decrypt matching result columns,
 * so the rewrite must happen before a cursor is read.
 */
package com.selrilia.sswf.core.data.sql;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AESCrypto;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * SQLite DB관리하는 Manager Class query xml 리소스 파일을 parsing하여 SQL정보를 관리
 */
public class SQLiteManager extends SQLiteOpenHelper {
	protected Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);

	/**
	 * Maps the id attribute of each `<query>` element to its text. A later file or element with
	 * the same id replaces the earlier entry.
	 */
	protected HashMap<String, String> query = null;
	/**
	 * Text of each `<create>` element, kept in parse order across all files and executed in that
	 * order by onCreate.
	 */
	protected ArrayList<String> createQuery = null;
	protected ArrayList<String> upgradeQuery = null;
	/**
	 * Column names marked with `#` in the SQL most recently passed through generatorSql. The list
	 * is cleared at the start of each rewrite and read afterwards by both cursor-conversion
	 * methods.
	 */
	private ArrayList<String> encColumnName = new ArrayList<String>();
	protected Context context;

	/**
	 * Raw resource ids of the query XML files, parsed in array order; null means no queries are
	 * loaded.
	 */
	protected int[] queryXmlIds = null;
	protected String sqliteFileName = null;

	/**
	 * constructor 1. queries parsing 2. raw 리소스의 DB 파일 복사
	 */
	public SQLiteManager(Context context, String name, int version, int[] loadResource) {
		super(context, name, null, version);
		// The same name serves as the database file name and, without its extension, as the raw
		// resource name of the packaged database.
		this.sqliteFileName = name;
		this.context = context;
		this.queryXmlIds = loadResource;
		// Queries are parsed here so that the create and upgrade lists are filled before a later
		// getWritableDatabase call can trigger onCreate or onUpgrade.
		this.loadSQLXMLFile();

		// Copies the packaged database only if no file exists yet; the result is ignored.
		dumpDBFile(false);
	}

	/**
	 * Returns false when the name is null, when the file exists and overWrite is false, or when no
	 * matching raw resource exists. Otherwise it copies the resource and returns true; exceptions
	 * during copying are only printed and still lead to true.
	 */
	private boolean dumpDBFile(boolean overWrite) {
		if (this.sqliteFileName == null) {
			return false;
		}

		String reName = this.sqliteFileName;
		String moveDir = "/data/data/" + context.getPackageName() + "/databases";
		String totalName = moveDir + "/" + this.sqliteFileName;

		// 데이터 베이스 디렉토리가 존재하지 않으면 디렉토리를 생성한다.
		File folder = new File(moveDir);
		if (folder.exists() == false) {
			folder.mkdirs();
		}

		File file = new File(totalName);
		// overWrite가 false일 경우는 파일이 존재하면 복사를 하지 않는다.
		if (overWrite == false && file.exists()) {
			return false;
		}
		// Cuts at the first dot, because raw resource names carry no extension, e.g. "app.db"
		// becomes "app" and "a.b.db" becomes "a".
		if(reName.indexOf(".")!=-1){
			reName = reName.substring(0,reName.indexOf("."));
		}

		// A null result means no raw resource has this name, so nothing is copied. A non-null
		// result is cast to Integer below.
		Object rID = ResourceUtil.getInvokeResID(this.context, "raw", reName);
		if (rID == null)
			return false;
		// 복사할 위치에 이미 파일이 있으면 일단 삭제
		if (file.exists()) {
			file.delete();
		}
		int resID = ((Integer) rID).intValue();
		InputStream is = this.context.getResources().openRawResource(resID);

		FileOutputStream fos = null;
		try {
			file.createNewFile();

			fos = new FileOutputStream(file);

			// Copies in 4096-byte chunks, writing only the byte count that read reported for each
			// chunk.
			byte[] buffer = new byte[4096];
			int readIndex = -1;
			while ((readIndex = is.read(buffer)) != -1) {
				fos.write(buffer, 0, readIndex);
				fos.flush();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (is != null) {
				try {
					is.close();
				}
				catch (Exception e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				}
				catch (Exception e) {
				}
			}
		}
		return true;
	}

	@Override
	/**
	 * sqlite create method
	 * <create>
	 * 	<![CDATA[..........]]>
	 * </create>
	 */
	public void onCreate(SQLiteDatabase db) {
		// Create statements run only if this call copied nothing, which includes the case where a
		// database file already exists at this path.
		boolean isDumpComplete = dumpDBFile(false);

		if(isDumpComplete== false && createQuery != null && !createQuery.isEmpty()) {
			for (String strQuery: createQuery) {
				if (StringUtil.isEmptyString(strQuery)) {
					continue;
				}
				log.debug("======================== [ create ] ========================");
				log.debug(strQuery);
				db.execSQL(strQuery);
			}
		}
	}

	@Override
	/**
	 * sqlite upgrade method
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// On a version change, first tries to replace the file with the packaged copy. Only if
		// that copy does not happen are all upgrade statements run, regardless of oldVersion and
		// newVersion.
		boolean isDumpComplete = dumpDBFile(true);

		if(isDumpComplete== false && upgradeQuery != null && !upgradeQuery.isEmpty()) {
			for (String strQuery: upgradeQuery) {
				if (StringUtil.isEmptyString(strQuery)) {
					continue;
				}
				log.debug("======================== [ upgrade ] ========================");
				log.debug(strQuery);
				db.execSQL(strQuery);
			}
		}
	}

	/**
	 * query id로 SQL정보 스트링을 리턴
	 *
	 * @param queryID
	 * @return String
	 */
	public String getQuery(String queryID) {
		log.debug("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		log.debug("   query ID : " + queryID);
		log.debug("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");

		// Returns null for an unknown id. The QueryID wrappers pass that null straight on as the
		// SQL.
		return (this.query == null) ? null : this.query.get(queryID);

	}

	/**
	 * Reads each resource fully as UTF-8 text, then pull-parses it. Text events belong to the most
	 * recent start tag, and a query is stored only while its id is set. The id is cleared at every
	 * end tag, but curTag is not, so non-blank text after a closing `</create>` still lands in the
	 * create list. Example: `<query id="selUser">SELECT * FROM user</query>` stores "selUser"
	 * mapped to "SELECT * FROM user".
	 */
	protected void loadSQLXMLFile() {
		this.query = new HashMap<String, String>();
		this.createQuery = new ArrayList<String>();
		this.upgradeQuery = new ArrayList<String>();
		String curTag, id;
		int index;
		XmlPullParser parser;
		for(int i=0;queryXmlIds!=null && i<queryXmlIds.length;i++){
			try {
				Resources resource = context.getResources();
				// A failure in one file, such as a missing resource, bad XML or a null parser, is
				// printed and the loop continues with the next file. Entries already added from
				// the failed file remain.
				InputStream xml = resource.openRawResource(queryXmlIds[i]);
				InputStreamReader isr = new InputStreamReader(xml,"UTF-8");
				char[] buff = new char[4096];

				StringBuffer sb = new StringBuffer();

				while((index=isr.read(buff)) !=-1){
					sb.append(new String(buff,0,index));
				}

				parser = this.getParser(sb.toString());
				int event_type = parser.getEventType();
				id = null;
				curTag =null;
				while(event_type!=XmlPullParser.END_DOCUMENT){
					switch(event_type){
						case XmlPullParser.START_DOCUMENT:
						case XmlPullParser.END_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							curTag = parser.getName();
							for(int x=0;x<parser.getAttributeCount();x++){
								// If a tag carries several "id" attributes, the last one wins.
								if(parser.getAttributeName(x).equals("id")){
									id = parser.getAttributeValue(x);
								}
							}
							break;
						case XmlPullParser.END_TAG:
							id = null;
							break;

						case XmlPullParser.TEXT:
							// Skips whitespace-only text between tags, so indentation never
							// becomes a statement.
							if(StringUtil.isEmptyString(StringUtil.trimWhiteSpace(parser.getText()))){
								break;
							}else{
								if("query".equals(curTag)){
									if(id!=null){
										query.put(id, parser.getText());
									}
								}else if("create".equals(curTag)){
									this.createQuery.add(parser.getText());
								}else if("upgrade".equals(curTag)){
									this.upgradeQuery.add(parser.getText());
								}
							}
							break;
						default:
							break;
					}
					event_type = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * parameter없이 SQL 실행(create, insert, update, delete 등 ...)
	 *
	 * @param sql
	 */
	public void execSQL(String sql) {
		// Opens the writable database, and close() on the helper closes it again after the
		// statement runs.
		SQLiteDatabase db = this.getWritableDatabase();

		log.debug("####################################################");
		log.debug("SQL : " + sql);
		log.debug("####################################################");

		db.execSQL(sql);

		close();
	}

	/**
	 * queryid로 parametert없는 SQL실행
	 *
	 * @param queryID
	 */
	public void execSQLQueryID(String queryID) {
		this.execSQL(getQuery(queryID));
	}

	/**
	 * parameter를 포함하는 sql 실행(create, insert, update, delete 등 ...)
	 *
	 * @param sql
	 * @param params
	 */
	public void execSQL(String sql, DataSet params) {
		SQLiteDatabase db = this.getWritableDatabase();

		log.debug("####################################################");
		log.debug("ORG SQL : " + sql);
		log.debug("####################################################");

		// Filled by generatorSql with one value per `$name` occurrence, in the same order as the
		// resulting `?` marks.
		ArrayList<String> paramList = new ArrayList<String>();

		sql = generatorSql(sql, params, paramList);

		String[] arrParam = new String[paramList.size()];
		arrParam = paramList.toArray(arrParam);

		// All bind values are passed as strings.
		db.execSQL(sql, arrParam);

		close();
	}

	/**
	 * query id와 parameter를 이용한 SQL 실행
	 *
	 * @param queryID
	 * @param args
	 */
	public void execSQLQueryID(String queryID, DataSet args) {
		this.execSQL(getQuery(queryID), args);
	}


	/**
	 * 1개의 row data를 DataSet으로 return
	 *
	 * @param sql
	 * @return DataSet
	 */
	public DataSet selectSigleData(String sql) {
		// With null params, generatorSql only strips `#` marks; `$name` text stays in the SQL
		// unchanged and no values are bound.
		return selectSingleData(sql, null);
	}

	/**
	 * queryID를 이용해서 1개의 row data를 DataSet으로 return
	 *
	 * @param queryID
	 * @return DataSet
	 */
	public DataSet selectSigleDataQueryID(String queryID) {
		return this.selectSigleData(getQuery(queryID));
	}

	/**
	 * sql과 인수를 이용해서 1개의 row data를 DataSet으로 return
	 *
	 * @param sql
	 * @param params
	 * @return DataSet
	 */
	public DataSet selectSingleData(String sql, DataSet params) {
		log.debug("####################################################");
		log.debug("ORG SQL : " + sql);
		log.debug("####################################################");

		SQLiteDatabase db = this.getReadableDatabase();
		ArrayList<String> paramList = new ArrayList<String>();

		sql = generatorSql(sql, params, paramList);
		String[] arrParam = new String[paramList.size()];
		arrParam = paramList.toArray(arrParam);

		Cursor cursor = db.rawQuery(sql, arrParam);

		// Only the first row is converted. An empty result yields an empty DataSet named "data".
		DataSet data = generationSigleData(cursor);

		cursor.close();
		db.close();

		return data;
	}

	/**
	 * queryID 이용해서 1개의 row data를 return DataSet
	 *
	 * @param queryID
	 * @param args
	 * @return DataSet
	 */
	public DataSet selectSingleDataQueryID(String queryID, DataSet args) {
		return selectSingleData(getQuery(queryID), args);
	}

	/**
	 * @param sql
	 * @return DataSet
	 */
	public DataSet selectList(String sql) {
		return this.selectList(sql, null);
	}

	/**
	 * queryid를 이용해서 다수의 row data를 return
	 *
	 * @param queryID
	 * @return DataSet
	 */
	public DataSet selectListQueryID(String queryID) {
		return this.selectList(getQuery(queryID));
	}

	/**
	 * sql과 parameter를 이용해서 다수의 row data를 return
	 *
	 * @param sql
	 * @param params
	 * @return DataSet
	 */
	public DataSet selectList(String sql, DataSet params) {
		log.debug("####################################################");
		log.debug("ORG SQL : " + sql);
		log.debug("####################################################");

		SQLiteDatabase db = this.getReadableDatabase();

		ArrayList<String> paramList = new ArrayList<String>();
		sql = generatorSql(sql, params, paramList);

		String[] arrParam = new String[paramList.size()];
		arrParam = paramList.toArray(arrParam);
		Cursor cursor = db.rawQuery(sql, arrParam);

		DataSet dataList = generationData(cursor);

		cursor.close();
		db.close();

		return dataList;
	}

	/**
	 * queryid와 parameter를 이용해서 다수의 row data를 return
	 *
	 * @param queryID
	 * @param params
	 * @return DataSet
	 */
	public DataSet selectListQueryID(String queryID, DataSet params) {
		return this.selectList(getQuery(queryID), params);
	}

	/**
	 * cursor의 실질적인 데이터를 DataSet 목록 형태로 반환
	 *
	 * @param cursor
	 * @return DataSet
	 */
	private DataSet generationData(Cursor cursor) {
		// Builds a "dataList" DataSet holding one "data" child per row, reading every column with
		// getString. Values in columns whose name exactly equals a `#`-marked name are decrypted.
		// If decryption fails, the exception is printed and the stored value is kept. A null
		// cursor yields an empty list.
		DataSet resultList = new DataSet("dataList",null);
		int index = 0, columnCnt;
		DataSet data = null;

		String key = null;
		String value = null;
		while (cursor != null && cursor.moveToNext()) {
			// The index only numbers rows in the debug log.
			log.debug("--------------------- ["+index+++"] ---------------------");
			columnCnt = cursor.getColumnCount();
			data = new DataSet("data",null);
			for (int i = 0; i < columnCnt; i++) {
				key = cursor.getColumnName(i);
				value = cursor.getString(i);
				log.debug(String.format("%s \t\t -> %s", key, value));

				// Matching is by exact result column name, so an alias in the select must equal
				// the marked name for decryption to apply.
				for ( String name : encColumnName) {
					if (key.equals(name)) {
						try {
							value = AESCrypto.decrypt(value);
							log.debug(String.format("%s 컬럼이 복호화 됨", key));
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}

				data.addData(key,value);
			}
			resultList.addData(data);
		}
		return resultList;
	}

	/**
	 * cursor의 첫 번째 row 데이터를 DataSet 형태로 반환
	 *
	 * @param cursor
	 * @return DataSet
	 */
	private DataSet generationSigleData(Cursor cursor) {
		int index = 0, columnCnt;
		DataSet data = new DataSet("data",null);

		String key = null;
		String value = null;

		// Reads at most the first row, with the same decryption rule as the list version.
		if (cursor != null && cursor.moveToNext()) {
			log.debug("--------------------- ["+index+++"] ---------------------");
			columnCnt = cursor.getColumnCount();

			for (int i = 0; i < columnCnt; i++) {
				key = cursor.getColumnName(i);
				value = cursor.getString(i);
				log.debug(String.format("%s \t\t -> %s", key, value));

				for ( String name : encColumnName) {
					if (key.equals(name)) {
						try {
							value = AESCrypto.decrypt(value);
							log.debug(String.format("%s 컬럼이 복호화 됨", key));
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}

				data.addData(key,value);
			}
		}
		return data;
	}

	/**
	 * sql문에 들어가 있는 $XXXX를 ?로 대체하고 param에 있는 해당 ID의 데이터를 genParam에 추가함.
	 * XXXX# 형식의 컬럼은 암호화 컬럼으로 등록하고 해당 데이터를 암호화함
	 *
	 * @param sql
	 * @param orgParam
	 * @param genParam
	 * @return String
	 */
	@SuppressWarnings("unused")
	private String generatorSql(String sql, DataSet orgParam, ArrayList<String> genParam) {
		// Rewrites in two passes. For example, "SELECT name# FROM user WHERE id = $id AND name =
		// $name#" first becomes "SELECT name FROM user WHERE id = $id AND name = $name" with
		// ["name", "name"] marked. It then becomes "... id = ? AND name = ?" with bind values [id,
		// encrypt(name)].
		encColumnName.clear();
		String reSql = sql;
		// CHECK ENC COL
		Pattern encPattern = Pattern.compile("[0-9a-zA-Z가-힣_]*\\#");
		Matcher encMatcher = encPattern.matcher(reSql);
		StringBuffer encBuffer = new StringBuffer();
		String group = null;
		String columnName = null;
		while (encMatcher.find()) {
			group = encMatcher.group();
			columnName = group.replaceAll("\\#", "");

			// The replacement holds only letters, digits and underscores, so appendReplacement
			// sees no `$` or backslash group syntax in it.
			encMatcher.appendReplacement(encBuffer, columnName);
			encColumnName.add(columnName);
		}
		encMatcher.appendTail(encBuffer);
		reSql = encBuffer.toString();

		if (!encColumnName.isEmpty()) {
			log.debug("===================== [암호화 컬럼] =====================");
			// ENC COLUMN LOG
			String encLog = "";
			for (String name : encColumnName) {
				if (encLog.length() != 0) {
					encLog += ",";
				}
				encLog += name;
			}
			log.debug(" >>> " + encLog);
			log.debug("======================================================");
		}

		// CHECK PARAMS
		if ( orgParam != null && genParam != null) {
			// The placeholder pass runs only when a param DataSet is given.
			Pattern paramPattern = Pattern.compile("\\$[0-9a-zA-Z가-힣_]*");
			Matcher paramMatcher = paramPattern.matcher(reSql);

			StringBuffer paramBuffer = new StringBuffer();

			String strData = null;
			String curGroup = null;
			while (paramMatcher.find()) {
				curGroup = paramMatcher.group();
				// Each occurrence becomes its own `?`, so a name used twice adds its value twice.
				paramMatcher.appendReplacement(paramBuffer, "?");

				curGroup = curGroup.replaceAll("\\$", "");
				strData = orgParam.getString(curGroup.trim());
				log.debug(String.format(" %s \t\t -> %s", curGroup, strData));

				// Encrypts the value when the placeholder name equals a marked column. If
				// encryption fails, the error is logged and the plain value is bound.
				for ( String name : encColumnName) {
					if (curGroup.equals(name)) {
						try {
							strData = AESCrypto.encrypt(strData);
							log.debug(String.format(" %s 암호화 됨 : %s", curGroup, strData));
						} catch (Exception e) {
							log.error(e);
						}
						break;
					}
				}

				if (genParam != null) {
					// Converts the value with StringUtil.notNullString before adding it, since
					// missing params can give null.
					genParam.add(StringUtil.notNullString(strData));
				}
			}
			paramMatcher.appendTail(paramBuffer);

			log.debug("####################################################");
			log.debug("GEN SQL : "+paramBuffer.toString());
			log.debug("####################################################");

			reSql = paramBuffer.toString();

		}

		return reSql;
	}

	private XmlPullParser getParser(String message){
		XmlPullParser parser  = null;
		XmlPullParserFactory factory = null;
		String xml = message;
		// 선행 문자가 있는 xml 선언부는 '>'까지 잘라냄
		if(message.indexOf("<?xml")>0 || message.indexOf("<? xml")>0){
			int pos = message.indexOf(62);
			xml = message.substring(pos+1);
		}

		try {
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			parser = factory.newPullParser();
			parser.setInput(new StringReader(xml));
		} catch (XmlPullParserException e) {
			// A null parser makes loadSQLXMLFile throw on getEventType, and that file is then
			// skipped.
			parser = null;
		}
		return parser;
	}
}
