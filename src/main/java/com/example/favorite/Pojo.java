package com.example.favorite;

// A favourite project: id, category id, name, image, intro, materials, procedure, conclusion.
public class Pojo {

	final String[] fields;

	public Pojo(String pid, String pcid, String pname, String pimage, String pintro, String pmate, String pproce, String pcon) {
		fields = new String[] {pid, pcid, pname, pimage, pintro, pmate, pproce, pcon};
	}

	public Pojo(String pid) {
		this(pid, null, null, null, null, null, null, null);
	}

	public String getCatlist_Pro_PId() {
		return fields[0];
	}
}
