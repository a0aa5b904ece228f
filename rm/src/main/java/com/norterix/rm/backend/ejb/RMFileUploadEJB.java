/*
 * Writes one uploaded file per stateful session. initUpload resolves the directory for the
 * operation code, refuses names that resolve outside it, then opens the output through the
 * inherited init; writeAndClose must follow on the same instance.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.BulkLoadDAO;
import com.norterix.rm.common.interfaces.local.RMFileUploadLocal;
import com.norterix.rm.common.interfaces.remote.RMFileUploadRemote;
import com.engiweb.toolkit.business.OutputStreamSession;
import com.engiweb.toolkit.business.interceptors.AuthorizedApplicationsBy;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.File;
import java.io.IOException;

import javax.ejb.Stateful;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * Bean implementation class for Enterprise Bean: RMFileUpload
 */
@Stateful(name="rm.FileUploadEJB")
@AuthorizedApplicationsBy(applications={IdeasApplications.ROLECONSTRUCTOR})
@TransactionManagement(TransactionManagementType.BEAN)
public class RMFileUploadEJB extends OutputStreamSession implements RMFileUploadLocal, RMFileUploadRemote {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	@Override
	public void initUpload(String fileName,int operation) throws Exception{
		String dirPath = BulkLoadDAO.getPathDir(operation);
		// The name is checked before init, so a rejected name never opens any output.
		checkInsideDir(dirPath, fileName);
		init(dirPath, fileName);
	}

	private static void checkInsideDir(String dirPath, String fileName) throws IOException {
		if (fileName == null) {
			return;
		}
		File base = new File(dirPath == null ? "" : dirPath).getCanonicalFile();
		File target = new File(base, fileName).getCanonicalFile();
		if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
			throw new IOException("Invalid file name: " + fileName);
		}
	}
	
	@Override
	public void writeAndClose(byte[] b, int off, int len) throws Exception{
		write(b , off , len);
		// Flush comes before close so that buffered bytes are written before the stream is
		// released.
		flush();
		close();
	}

}
