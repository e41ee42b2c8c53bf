/*
 * A node of DomManager's tree: a name plus a mutable attribute map and child list, which the
 * parser fills in place and Contants reads.
 */
package com.gardatro.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//XML节点
public class Element {
	private final String name;
	private final Map<String, String> attributes = new HashMap<>();
	private final List<Element> children = new ArrayList<>();

	public Element(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public List<Element> getChildren() {
		return children;
	}
}
