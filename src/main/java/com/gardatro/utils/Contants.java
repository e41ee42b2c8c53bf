package com.gardatro.utils;

import java.util.Map;

public class Contants {
	/** The item with that code in the carrier's section of PlayInfo.xml, or null when it has none. */
	public static BillingInfo getBillingInfo(String carrier, String code, Element payInfo) {
		for (Element section : payInfo.getChildren()) {
			if (section.getName().equals(carrier)) {
				for (Element item : section.getChildren()) {
					Map<String, String> a = item.getAttributes();
					if (code.equals(a.get("code"))) {
						return new BillingInfo(a.get("payCode"), a.get("price"), a.get("name"));
					}
				}
			}
		}
		return null;
	}
}
