/*
 * Serializable holder of four public strings; MainActivity only adds an empty one to a list.
 */
package com.syvetro;

import java.io.Serializable;

public class TNews implements Serializable{
	private static final long serialVersionUID = -5484567845315695017L;
	public String Id;
    public String Title;
    public String Description;
    public String ImageURL;
}
