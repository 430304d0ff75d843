/*
 * A Reader that picks its charset from a byte-order mark: on the first read or close it reads up
 * to four bytes, matches them against UTF-32, UTF-8 and UTF-16 marks, pushes back any bytes past
 * the mark and then delegates all reading to an InputStreamReader in the detected charset, or in
 * the given default when no mark matches.
 */
package com.hj.nce1.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

public final class BomAwareReader extends Reader {
	private InputStreamReader delegate;
	private String defaultCharset;
	private PushbackInputStream input;

	public BomAwareReader(InputStream inputStream,
			String charset) {
		this.delegate = null;
		// Pushback capacity 4 equals the longest mark checked, so every byte read during detection
		// can be returned.
		this.input = new PushbackInputStream(inputStream, 4);
		this.defaultCharset = charset;
	}

	private void detectCharset() throws IOException {
		if (this.delegate == null) {
			byte[] bom = new byte[4];
			int count = this.input.read(bom, 0, bom.length);
			int remaining = count;
			String charset;
			// The four-byte UTF-32LE mark begins with the two-byte UTF-16LE mark, so it has to be
			// tested first.
			if ((bom[0] == 0) && (bom[1] == 0)
					&& (bom[2] == -2) && (bom[3] == -1)) {
				charset = "UTF-32BE";
				remaining -= 4;
			} else if ((bom[0] == -1) && (bom[1] == -2)
					&& (bom[2] == 0) && (bom[3] == 0)) {
				charset = "UTF-32LE";
				remaining -= 4;
			} else if ((bom[0] == -17) && (bom[1] == -69)
					&& (bom[2] == -65)) {
				charset = "UTF-8";
				remaining -= 3;
			} else if ((bom[0] == -2) && (bom[1] == -1)) {
				charset = "UTF-16BE";
				remaining -= 2;
			} else if ((bom[0] == -1) && (bom[1] == -2)) {
				charset = "UTF-16LE";
				remaining -= 2;
			} else {
				charset = this.defaultCharset;
			}
			// Push back the bytes that are not part of the BOM
			if (remaining > 0)
				this.input.unread(bom, count - remaining, remaining);
			if (charset == null)
				this.delegate = new InputStreamReader(this.input);
			else
				this.delegate = new InputStreamReader(this.input, charset);
		}
	}

	public final void close() throws java.io.IOException {
		detectCharset();
		this.delegate.close();
	}

	public final int read(char[] buffer, int offset,
			int length) throws IOException {
		detectCharset();
		return this.delegate.read(buffer, offset, length);
	}
}
