/*
 * Holds one billing point's pay code, price and name, all as strings; Contants builds it from a
 * PlayInfo.xml item's attributes, and the no-argument constructor leaves all three null.
 */
package com.gardatro.utils;

//计费点
public class BillingInfo {
	private String payCode;
	private String price;
	private String name;

	public BillingInfo() {
	}

	public BillingInfo(String payCode, String price, String name) {
		this.payCode = payCode;
		this.price = price;
		this.name = name;
	}

	public String getPayCode() {
		return payCode;
	}

	public String getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}
}
