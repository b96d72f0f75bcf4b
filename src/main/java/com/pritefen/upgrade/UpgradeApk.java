/*
 * Serializable upgrade description, carried from the prompt dialog to the download service as an
 * intent extra.
 */
package com.pritefen.upgrade;

import java.io.Serializable;

public class UpgradeApk implements Serializable{

	public String id;
	public String type;
	public String url;
	public String versionname;
	public String dateline;
	public String content;
    public int switchEvn;

	public String packagesize;

	public int isforceupdate;

}
