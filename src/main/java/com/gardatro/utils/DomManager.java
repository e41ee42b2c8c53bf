/*
 * Builds an Element tree from an XML string with Android's pull parser, keeping element names and
 * attributes and dropping any text.
 */
package com.gardatro.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class DomManager {
	/** The document's root element, or null when xml can't be parsed. */
	public static Element parseData(String xml) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			// A stack of elements whose end tag has not yet come; its top is the parent of the
			// next start tag.
			Deque<Element> open = new ArrayDeque<>();
			Element root = null;
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG) {
					Element element = new Element(parser.getName());
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						element.getAttributes().put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					// An empty stack means this is the first element, so it becomes the root.
					if (open.isEmpty()) {
						root = element;
					} else {
						open.peek().getChildren().add(element);
					}
					open.push(element);
				} else if (type == XmlPullParser.END_TAG) {
					// Each end tag closes the innermost open element, so its parent becomes the
					// top again.
					open.pop();
				}
			}
			return root;
		} catch (Exception e) {
			// Malformed XML or a null string lands here, and the caller gets null instead of an
			// exception.
			return null;
		}
	}
}
