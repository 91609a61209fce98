/*
 * Plain holder for all the saved state, which Gson writes and reads field by field. The field
 * names are therefore the JSON keys. Renaming a field makes older files load that field as null,
 * zero or false.
 */
package com.dev.spy.simulation;

import java.util.ArrayList;

// everything the app keeps, saved as one JSON file by JsonParser
public class DetailList {

	ArrayList<Detail> detailList;
	/**
	 * Indices into detailList whose names stay readable while the balance is below
	 * coinsNeededToUnlock.
	 */
	ArrayList<Integer> positionsToShow;
	ArrayList<String> admirerList;
	long lastUpdate;
	/**
	 * Milliseconds since the epoch; NewFrontPage measures the one-hour trial from this value
	 * against the current time.
	 */
	long installDate;
	/**
	 * Reaching coinsNeededToUnlock (100) unlocks every name, and each coin purchase adds exactly
	 * that amount.
	 */
	int coinBalance;
	boolean adRemoved;
	long blockDate;
	String blockMsg;

	public ArrayList<Detail> getDetailList() {
		return detailList;
	}

	public void setDetailList(ArrayList<Detail> detailList) {
		this.detailList = detailList;
	}

	public ArrayList<Integer> getPositionsToShow() {
		return positionsToShow;
	}

	public void setPositionsToShow(ArrayList<Integer> positionsToShow) {
		this.positionsToShow = positionsToShow;
	}

	public ArrayList<String> getAdmirerList() {
		return admirerList;
	}

	public void setAdmirerList(ArrayList<String> admirerList) {
		this.admirerList = admirerList;
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public long getInstallDate() {
		return installDate;
	}

	public void setInstallDate(long installDate) {
		this.installDate = installDate;
	}

	public int getCoinBalance() {
		return coinBalance;
	}

	public void setCoinBalance(int coinBalance) {
		this.coinBalance = coinBalance;
	}

	public boolean isAdRemoved() {
		return adRemoved;
	}

	public void setAdRemoved(boolean adRemoved) {
		this.adRemoved = adRemoved;
	}

	public long getBlockDate() {
		return blockDate;
	}

	public void setBlockDate(long blockDate) {
		this.blockDate = blockDate;
	}

	public String getBlockMsg() {
		return blockMsg;
	}

	public void setBlockMsg(String blockMsg) {
		this.blockMsg = blockMsg;
	}
}
