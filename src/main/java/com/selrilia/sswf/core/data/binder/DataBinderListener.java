/*
 * Lets a view take part in DataBinder: text get and set plus the key, attribute, type, format,
 * color and money settings binding reads.
 */
package com.selrilia.sswf.core.data.binder;

public interface DataBinderListener {
	public CharSequence getText();

	public void setText(CharSequence text);

	public String getDataSetKey();

	public String getDataAttribKey();

	public String getDataType();

	public String getDataFormat();

	public String getDataColor();

	public String getDataMoneyType();

	public String getHtmlFormatText();
}
