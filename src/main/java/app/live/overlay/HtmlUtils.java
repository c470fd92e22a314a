/*
 * fromHtml puts a self-closing marker tag in front of the source. Html hands that unknown tag to
 * Hook.handleTag together with the XMLReader. Hook then makes itself the reader's content handler
 * and keeps the one Html had set as wrapped. From then on each element start and end reaches the
 * caller's TagHandler with its SAX Attributes, and every other SAX event goes on to wrapped
 * unchanged.
 */
package app.live.overlay;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Html.fromHtml with a tag handler that sees each tag's attributes. The parser's content handler
 * is wrapped on the first (injected) tag: every element goes to the handler first, and on to the
 * default conversion when the handler returns false.
 */
public class HtmlUtils {

    /** Handles a tag; returns true when the tag is consumed and the default handling is skipped. */
    public interface TagHandler {
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    /**
     * The marker must not appear as a real tag in the source; only its first opening installs the
     * hook.
     */
    private static final String HOOK_TAG = "htmlutils-hook";

    public static Spanned fromHtml(String source, TagHandler handler) {
        // A null source is treated as empty text. With no handler, the plain legacy conversion
        // runs with no hook at all.
        if (source == null) source = "";
        if (handler == null) return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml("<" + HOOK_TAG + "/>" + source, Html.FROM_HTML_MODE_LEGACY, null,
                new Hook(handler));
    }

    /** The attribute's value, or null when the tag has no such attribute. */
    public static String getAttributeValue(Attributes attributes, String name) {
        if (attributes == null || name == null) return null;
        for (int i = 0; i < attributes.getLength(); i++) {
            // Names are matched ignoring case against each attribute's local name, so "COLOR"
            // finds color; the first match wins.
            if (name.equalsIgnoreCase(attributes.getLocalName(i))) return attributes.getValue(i);
        }
        return null;
    }

    private static class Hook implements Html.TagHandler, ContentHandler {
        private final TagHandler handler;
        private ContentHandler wrapped;
        private Editable output;

        Hook(TagHandler handler) {
            this.handler = handler;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // The wrapped == null check makes the swap happen only once; later unknown tags that
            // the default converter passes here are ignored.
            if (wrapped == null && opening && HOOK_TAG.equalsIgnoreCase(tag)) {
                this.output = output;
                wrapped = xmlReader.getContentHandler();
                xmlReader.setContentHandler(this);
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
            // output is the Editable that Html is building, captured at the marker, so the handler
            // can append to or mark the text in place.
            if (!handler.handleTag(true, localName, output, atts)) wrapped.startElement(uri, localName, qName, atts);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // Closing tags carry no attributes, so the handler receives null for them.
            if (!handler.handleTag(false, localName, output, null)) wrapped.endElement(uri, localName, qName);
        }

        @Override public void setDocumentLocator(Locator locator) { wrapped.setDocumentLocator(locator); }
        @Override public void startDocument() throws SAXException { wrapped.startDocument(); }
        @Override public void endDocument() throws SAXException { wrapped.endDocument(); }
        @Override public void startPrefixMapping(String prefix, String uri) throws SAXException { wrapped.startPrefixMapping(prefix, uri); }
        @Override public void endPrefixMapping(String prefix) throws SAXException { wrapped.endPrefixMapping(prefix); }
        @Override public void characters(char[] ch, int start, int length) throws SAXException { wrapped.characters(ch, start, length); }
        @Override public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException { wrapped.ignorableWhitespace(ch, start, length); }
        @Override public void processingInstruction(String target, String data) throws SAXException { wrapped.processingInstruction(target, data); }
        @Override public void skippedEntity(String name) throws SAXException { wrapped.skippedEntity(name); }
    }
}
