/*
 * One visitor entry: a name, a position and the hours since the visit, kept in DetailList and
 * saved to JSON with it by Gson.
 */
package com.dev.spy.simulation;

public class Detail {

	String name;
	int position;
	int time; // hours since the visit

	public Detail(String name, int position, int time) {
		this.name = name;
		this.position = position;
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
