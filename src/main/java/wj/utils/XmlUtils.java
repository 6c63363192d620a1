/*
 * Finds one product in the asset iapinfo.xml by streaming it with a pull parser, reopening the
 * asset on every lookup, and returns its id, name and price in an IapInfo. The single instance
 * holds the application context, so an Activity passed to getInstance is not kept.
 */
package wj.utils;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Reads the game's products from the asset iapinfo.xml:
 * {@code <iap id="..." name="..." price="..."/>} entries under one root.
 */
public class XmlUtils {
    private static final String IAP_FILE = "iapinfo.xml";
    private static XmlUtils sInstance;
    private final Context mContext;

    private XmlUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized XmlUtils getInstance(Context context) {
        // Creation is lazy and synchronized: the context of the first call wins and the contexts
        // of later calls are ignored.
        if (sInstance == null) {
            sInstance = new XmlUtils(context);
        }
        return sInstance;
    }

    /**
     * @return the product with this id, or null when the file has none
     */
    public IapInfo getIapInfoByPID(String productId) {
        // The stream is closed by try-with-resources even when the loop returns early on a match.
        try (InputStream in = mContext.getAssets().open(IAP_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "iap".equals(parser.getName())
                        && parser.getAttributeValue(null, "id").equals(productId)) {
                    // The first match wins, so a later entry with the same id is never reached.
                    return new IapInfo(productId, parser.getAttributeValue(null, "name"),
                            parser.getAttributeValue(null, "price"));
                }
            }
        } catch (Exception e) {
            // A missing asset or malformed XML is logged and ends in null, the same result as an
            // unknown id.
            WJLog.LOGE("read " + IAP_FILE + " failed: " + e);
        }
        return null;
    }

    public static class IapInfo {
        private final String productID;
        private final String productName;
        private final String productPrice;

        IapInfo(String productID, String productName, String productPrice) {
            this.productID = productID;
            this.productName = productName;
            this.productPrice = productPrice;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }
    }
}
