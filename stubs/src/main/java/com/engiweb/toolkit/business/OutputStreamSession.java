package com.engiweb.toolkit.business;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the host platform's base of stateful upload sessions: a file opened by init and
 * written in chunks. A write after close appends to the same file, so a client may send a file
 * in several write-and-close chunks.
 */
public class OutputStreamSession {

	/** the file of this session, null before init */
	private File file;

	/** the open stream, null when closed */
	private OutputStream out;

	/** creates dirPath when missing and opens dirPath/fileName for writing, emptying it */
	public void init(String dirPath, String fileName) throws IOException {
		close();
		File dir = new File(dirPath);
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new IOException("cannot create the folder " + dir);
		file = new File(dir, fileName);
		out = new FileOutputStream(file, false);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		if (out == null) {
			if (file == null)
				throw new IOException("no file: init was not called");
			out = new FileOutputStream(file, true);
		}
		out.write(b, off, len);
	}

	public void flush() throws IOException {
		if (out != null)
			out.flush();
	}

	public void close() throws IOException {
		if (out != null) {
			OutputStream o = out;
			out = null;
			o.close();
		}
	}
}
