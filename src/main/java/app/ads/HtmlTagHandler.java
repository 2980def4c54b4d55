/*
 * Lets an Html.fromHtml caller see every tag with its attributes, which Html.TagHandler alone does
 * not pass. At the first unknown tag, handleTag replaces the parser's content handler with this
 * object and keeps the old one as delegate. From then on each SAX event is forwarded to the
 * delegate, and element starts and ends are also reported to the listener with the same Editable.
 */
package app.ads;

import android.text.Editable;
import android.text.Html;

import java.util.ArrayDeque;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler, ContentHandler {
    public final TagListener listener;
    /**
     * One entry per open element. Every push is false, so every end is forwarded to the delegate.
     */
    public final ArrayDeque<Boolean> openTags = new ArrayDeque<>();
    public ContentHandler delegate;
    public Editable editable;

    public HtmlTagHandler(TagListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the value of the first attribute with this local name, or null if there is none.
     */
    public static String getAttributeValue(final Attributes attributes, final String localName) {
        for (int i = 0, n = attributes.getLength(); i < n; i++) {
            if (localName.equals(attributes.getLocalName(i))) {
                return attributes.getValue(i);
            }
        }
        return null;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        delegate.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws org.xml.sax.SAXException {
        delegate.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws org.xml.sax.SAXException {
        // Each pop needs a matching push. The entry added in handleTag stands for the unknown tag
        // whose start the delegate saw before the swap.
        if (!openTags.removeLast())
            delegate.endElement(uri, localName, qName);

        // The listener gets null attributes for ends. For the first unknown tag it sees only the
        // end.
        listener.handleTag(false, localName, editable, null);
    }

    @Override
    public void endPrefixMapping(String prefix) throws org.xml.sax.SAXException {
        delegate.endPrefixMapping(prefix);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Runs once. Later calls, which the delegate makes for unknown tags, do nothing, because
        // startElement and endElement already report those tags.
        if(delegate == null) {
            this.editable = output;
            delegate = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
            openTags.addLast(false);
        }
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        delegate.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws org.xml.sax.SAXException {
        delegate.processingInstruction(target, data);
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        delegate.setDocumentLocator(locator);
    }

    @Override
    public void skippedEntity(String name) throws org.xml.sax.SAXException {
        delegate.skippedEntity(name);
    }

    @Override
    public void startDocument() throws org.xml.sax.SAXException {
        delegate.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) throws org.xml.sax.SAXException {
        // The listener is told before the delegate handles the tag, and its return value is
        // ignored.
        listener.handleTag(true, localName, editable, attrs);
        openTags.addLast(false);
        delegate.startElement(uri, localName, qName, attrs);
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws org.xml.sax.SAXException {
        delegate.startPrefixMapping(prefix, uri);
    }

    public interface TagListener {
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attrs);
    }
}
