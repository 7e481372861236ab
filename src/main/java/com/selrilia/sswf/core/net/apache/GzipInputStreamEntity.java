package com.selrilia.sswf.core.net.apache;

import org.apache.http.entity.InputStreamEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * The body of a gzip-encoded response, read uncompressed (its length is then unknown).
 */
public class GzipInputStreamEntity extends InputStreamEntity {

	public GzipInputStreamEntity(InputStream gzipped, long compressedLength) throws IOException {
		super(new GZIPInputStream(gzipped), -1);
	}
}
