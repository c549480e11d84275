/*
 * Builds a PDF invoice for a payment response and writes it to a folder under the app's external
 * files directory. The single static method reads the orders, shipping address and totals from the
 * payment response. It lays them out as a stack of iText tables: a header, the address blocks, one
 * table per line item, and then the summary rows. The class keeps its document, font, item counter
 * and last seen order id in static fields. Those fields are shared across calls, and createChunk
 * depends on baseFont being set by generateInvoice first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.OrdersModel;
import com.quarizo.onestopkitchen.model.PDFProductItem;
import com.quarizo.onestopkitchen.model.PaymentResponseModel;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Stateless apart from its static fields, so two invoices built at the same time would overwrite
 * each other's document and font.
 */
public class InvoicePdfGenerator {
    /**
     * Running count of line items, added to for every order that has items. It is never reset
     * here, so it keeps growing across calls.
     */
    public static int itemCount;
    /**
     * Held statically so the close at the end of generateInvoice can reach it after either a
     * normal finish or a caught exception.
     */
    public static Document document;
    /**
     * Font used only by createChunk, for the shipping address and the product text. The other
     * labels use the separate bf font created inside generateInvoice.
     */
    public static BaseFont baseFont;
    /**
     * Id of the order whose row was last given the padded first-row layout. It starts as "0" and
     * is not reset between calls.
     */
    public static String lastOrderId = "0";

    /**
     * Builds 10pt or 8pt black text in baseFont after passing it through TextSanitizer. baseFont
     * must already be set, which happens near the start of generateInvoice.
     */
    public static Chunk createChunk(String text, float fontSize) {
        Font font = new Font(baseFont, fontSize, Font.NORMAL, BaseColor.BLACK);
        return new Chunk(TextSanitizer.toSafeString(text), font);
    }

    /**
     * Takes the payment response and the hosting activity, writes the PDF file and reports the
     * result with a toast. The activity must be a MainActivity, because it is cast to read the
     * last location. The order list must hold at least one order, because the first order supplies
     * the file name, date, subtotal, tax and fee.
     */
    @SuppressLint("HardwareIds,SimpleDateFormat")
    public static void generateInvoice(PaymentResponseModel paymentResponseModel, FragmentActivity activity) {
        // Index 0 of this list is read throughout the method, so an empty list throws
        // IndexOutOfBoundsException, which neither catch clause handles.
        List<OrdersModel> ordersModelList = paymentResponseModel.getOrders();
        // Directory path is external files dir + separator + app-name resource string + separator,
        // ending in a separator.
        String filePath = activity.getExternalFilesDir(null) + File.separator + activity.getResources().getString(R.string.kitchen_app_name_for_pdf) + File.separator;
        File newfile = new File(filePath);
        // mkdir creates only the last directory level. The external files dir above it is expected
        // to exist already.
        if (!newfile.exists())
            newfile.mkdir();
        AppContext.setState(0);
        final TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is the secure Android id, which needs no permission.
        @SuppressLint("HardwareIds") final String deviceId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // getLastLocation is dereferenced directly, so it must return a non-null Location here.
        Location currentLocation = ((MainActivity) activity).getLastLocation();
        final String currentLatitude = String.valueOf(currentLocation.getLatitude());
        final String currentLongitude = String.valueOf(currentLocation.getLongitude());

        // Removes any earlier file found at the directory path joined directly with the first
        // order's custom number and ".pdf".
        if (new File(newfile + ordersModelList.get(0).getCustomOrderNumber() + ".pdf").exists()) {
            new File(newfile + ordersModelList.get(0).getCustomOrderNumber() + ".pdf").delete();
        }

        // Cleared first so the null check before close only closes a document created in this
        // call.
        document = null;
        try {
            // Language preference "mm" (any case) picks the first bundled font file, and every
            // other value picks the second. Both are embedded with Identity-H encoding, so glyphs
            // map straight from Unicode.
            if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm"))
                baseFont = BaseFont.createFont("res/font/unicodeone.ttf", BaseFont.IDENTITY_H, true);
            else
                baseFont = BaseFont.createFont("res/font/zawgyione.ttf", BaseFont.IDENTITY_H, true);

            document = new Document();
            // The output name is the first order's custom number, a dash, its raw createdOn string
            // and ".pdf". Characters in createdOn therefore end up in the file name.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(newfile + "/" + ordersModelList.get(0).getCustomOrderNumber() + "-" + ordersModelList.get(0).getCreatedOn() + ".pdf"));
            // The document must be opened before anything is added or drawn. setPageSize after
            // open changes the size of pages that come after the current one.
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            document.addCreator("Sample Shop Limited");
            // Font for the fixed labels and numbers. The address and product text use baseFont
            // through createChunk instead.
            BaseFont bf = BaseFont.createFont("assets/fonts/arial.ttf", "UTF-8", true);

            // Faint watermark text and the device/location stamp behind the page content
            PdfContentByte canvas = writer.getDirectContentUnder();
            // Three copies of the faint phrase, each rotated 58 degrees. They are placed left-,
            // center- and right-aligned at (120,100), (339,450) and (560,750), running diagonally
            // up the page. Alpha 0x2c is 44 of 255, about 17% opacity.
            ColumnText.showTextAligned(canvas,
                    Element.ALIGN_LEFT, new Phrase(" Sample Shop", new Font(Font.FontFamily.TIMES_ROMAN, 44f, Font.NORMAL, new BaseColor(0, 0, 0, 0x2c))), 120, 100, 58);
            ColumnText.showTextAligned(canvas,
                    Element.ALIGN_CENTER, new Phrase(" Sample Shop", new Font(Font.FontFamily.TIMES_ROMAN, 44f, Font.NORMAL, new BaseColor(0, 0, 0, 0x2c))), 339, 450, 58);
            ColumnText.showTextAligned(canvas,
                    Element.ALIGN_RIGHT, new Phrase(" Sample Shop", new Font(Font.FontFamily.TIMES_ROMAN, 44f, Font.NORMAL, new BaseColor(0, 0, 0, 0x2c))), 560, 750, 58);

            // Vertical stamp rotated 90 degrees at x=27, y=200, at alpha 0x3d (61 of 255). It
            // joins the raw createdOn, the latitude and longitude, and the device id.
            ColumnText.showTextAligned(canvas,
                    Element.ALIGN_LEFT, new Phrase(ordersModelList.get(0).getCreatedOn() + "   Latitude :" + currentLatitude + "  Longitude :" + currentLongitude + " Device id :" + deviceId, new Font(Font.FontFamily.TIMES_ROMAN, 14f, Font.NORMAL, new BaseColor(0, 0, 0, 0x3d))), 27, 200, 90);


            // Its line color is set, but it is not added to the document below.
            LineSeparator lineSeparator = new LineSeparator();
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 0x44));

            // The logo drawable must be a BitmapDrawable, or the cast fails. It is re-encoded to
            // PNG bytes, because Image.getInstance takes encoded image data.
            Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.one_stop_new_logo_up_date)).getBitmap();
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream);
            Image image = Image.getInstance(stream.toByteArray());
            // Fixed at 92x52 points whatever the bitmap's own size is, so the logo's aspect ratio
            // may change.
            image.scaleAbsolute(92f, 52f);
            image.setAlignment(Element.ALIGN_CENTER);
            document.add(image);
            Font fontheader = new Font(bf, 20f, Font.NORMAL, BaseColor.BLACK);
            Chunk chunkM = new Chunk("Sample Shop", fontheader);
            Paragraph p = new Paragraph(chunkM);
            p.setAlignment(Element.ALIGN_CENTER);
            p.setPaddingTop(50f);
            document.add(p);
            // Relative widths 2:3:3 split the 90%-wide table into 25%, 37.5% and 37.5%.
            float[] columnWidthsDetails = new float[]{2, 3, 3};
            PdfPTable table2 = new PdfPTable(columnWidthsDetails);
            table2.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.setWidthPercentage(90f);
            Font fonttableheader = new Font(bf, 12f, Font.NORMAL, BaseColor.BLACK);
            PdfPCell c11 = new PdfPCell(new Paragraph("Invoice", fonttableheader));
            c11.setBorder(Rectangle.NO_BORDER);
            c11.setPadding(5f);
            c11.setPaddingTop(10f);
            c11.setVerticalAlignment(Element.ALIGN_LEFT);
            table2.addCell(c11);
            Font fonttablevalue = new Font(bf, 8f, Font.NORMAL, BaseColor.BLACK);
            String orderDate = ordersModelList.get(0).getCreatedOn();
            // Converts the server timestamp, such as yyyy-MM-dd'T'HH:mm:ss.SSS, to dd-MM-yyyy
            // hh:mm a. If parsing fails, the raw createdOn text is printed unchanged.
            try {
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                orderDate = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).format(serverFormat.parse(serverFormat.format(serverFormat.parse(orderDate))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            PdfPCell c12 = new PdfPCell(new Paragraph("Order Date : " + orderDate, fonttablevalue));
            c12.setBorder(Rectangle.NO_BORDER);
            c12.setPadding(5f);
            c12.setPaddingTop(10f);
            c12.setVerticalAlignment(Element.ALIGN_LEFT);
            table2.addCell(c12);
            // The invoice number comes from the payment response's reference number, not from any
            // order.
            PdfPCell c13 = new PdfPCell(new Paragraph("Invoice NO : " + paymentResponseModel.getReferenceNumber(), fonttablevalue));
            c13.setBorder(Rectangle.NO_BORDER);
            c13.setPadding(5f);
            c13.setPaddingTop(10f);
            c13.setVerticalAlignment(Element.ALIGN_LEFT);
            table2.addCell(c13);

            document.add(table2);

            Font fonttableh = new Font(bf, 12f, Font.NORMAL, BaseColor.BLACK);
            // With the locked total width of 500 points, the ratios 3:4:3 give columns of 150, 200
            // and 150 points. The middle one stays empty as a gap.
            float columnWidths90[] = new float[]{3, 4, 3};
            PdfPTable table = new PdfPTable(columnWidths90);
            table.setWidthPercentage(100f);
            table.setTotalWidth(500f);
            table.setPaddingTop(10f);
            // A locked width makes iText use setTotalWidth(500) and ignore setWidthPercentage.
            table.setLockedWidth(true);
            table.setHorizontalAlignment(Element.ALIGN_LEFT);
            PdfPCell cell = new PdfPCell(new Paragraph(" Sold By", fonttableh));
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setPaddingTop(10f);
            table.addCell(cell);
            PdfPCell cellspace = new PdfPCell(new Paragraph(""));
            cellspace.setBorder(Rectangle.NO_BORDER);
            table.addCell(cellspace);

            // The heading above the right-hand address column depends only on the first order's
            // pickUpInStore flag.
            if (ordersModelList.get(0) != null && ordersModelList.get(0).getPickUpInStore()) {
                PdfPCell cell2 = new PdfPCell(new Paragraph("Pickup Address", fonttableh));
                cell2.setBorder(Rectangle.NO_BORDER);
                cell2.setPaddingTop(10f);
                table.addCell(cell2);
                document.add(table);
            } else {
                PdfPCell cell2 = new PdfPCell(new Paragraph("Shipping Address", fonttableh));
                cell2.setBorder(Rectangle.NO_BORDER);
                cell2.setPaddingTop(10f);
                table.addCell(cell2);
                document.add(table);
            }

            Font font = new Font(bf, 10f, Font.NORMAL, BaseColor.BLACK);
            // Uses the same 150/200/150 column layout as the heading table above, so each address
            // lines up under its heading.
            PdfPTable table8 = new PdfPTable(columnWidths90);
            table8.setTotalWidth(500f);
            table8.setWidthPercentage(100f);
            table8.setPaddingTop(5f);
            table8.setLockedWidth(true);
            table8.setHorizontalAlignment(Element.ALIGN_LEFT);

            // The seller address is a fixed multi-line string. The \n breaks give one line per
            // part.
            PdfPCell cell1 = new PdfPCell(new Paragraph(" Sample Shop \n No.(1) , Example Road, \n Example Township , Example City , \n Example Country.", font));
            cell1.setBorder(Rectangle.NO_BORDER);
            cell1.setPaddingBottom(10f);
            table8.addCell(cell1);
            PdfPCell deliverySpace = new PdfPCell(new Paragraph(""));
            deliverySpace.setBorder(Rectangle.NO_BORDER);
            table8.addCell(deliverySpace);

            // Strips every literal "null" substring from the address. For example, "Road 5, null,
            // Town" becomes "Road 5, , Town". The word is also removed if it appears inside longer
            // text.
            final String rawAddress = paymentResponseModel.getShippingAddress().replace("null", "");
            PdfPCell c32 = new PdfPCell(new Phrase(createChunk(rawAddress, 10f)));
            c32.setBorder(Rectangle.NO_BORDER);
            c32.setPaddingBottom(10f);
            table8.addCell(c32);
            document.add(table8);

            Font fonttable = new Font(bf, 12f, Font.NORMAL, BaseColor.BLACK);
            // Five equal weights give 20% each of the 100%-wide table. Width is not locked here,
            // so setTotalWidth(500) does not override the percentage.
            float[] columnWidthsHeader = new float[]{250, 250, 250, 250, 250};
            PdfPTable table5 = new PdfPTable(columnWidthsHeader);
            table5.setHorizontalAlignment(Element.ALIGN_LEFT);
            table5.setWidthPercentage(100f);
            table5.setSpacingBefore(0f);
            table5.setSpacingAfter(0f);
            table5.setTotalWidth(500f);
            PdfPCell table5c1 = new PdfPCell(new Paragraph("Order NO", fonttable));
            // Only the outer cells draw a left or right edge, and all five draw top and bottom.
            // Together they form one closed box around the header row.
            table5c1.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.TOP);
            table5c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table5c1.setUseVariableBorders(true);
            table5c1.setBorderColorTop(BaseColor.BLACK);
            table5c1.setBorderColorRight(BaseColor.BLACK);
            table5c1.setBorderColorBottom(BaseColor.BLACK);
            table5c1.setBorderColorLeft(BaseColor.BLACK);
            PdfPCell table5c2 = new PdfPCell(new Paragraph("Product", fonttable));
            table5c2.setBorder(Rectangle.BOTTOM | Rectangle.TOP);
            table5c2.setUseVariableBorders(true);
            table5c2.setBorderColorTop(BaseColor.BLACK);
            table5c2.setBorderColorRight(BaseColor.BLACK);
            table5c2.setBorderColorBottom(BaseColor.BLACK);
            table5c2.setBorderColorLeft(BaseColor.BLACK);
            table5c2.setHorizontalAlignment(Element.ALIGN_CENTER);
            PdfPCell table5c3 = new PdfPCell(new Paragraph("Quantity", fonttable));
            table5c3.setBorder(Rectangle.BOTTOM | Rectangle.TOP);
            table5c3.setUseVariableBorders(true);
            table5c3.setBorderColorTop(BaseColor.BLACK);
            table5c3.setBorderColorRight(BaseColor.BLACK);
            table5c3.setBorderColorBottom(BaseColor.BLACK);
            table5c3.setBorderColorLeft(BaseColor.BLACK);
            table5c3.setHorizontalAlignment(Element.ALIGN_CENTER);
            PdfPCell table5c4 = new PdfPCell(new Paragraph("Product \nAmount", fonttable));
            table5c4.setBorder(Rectangle.BOTTOM | Rectangle.TOP);
            table5c4.setUseVariableBorders(true);
            table5c4.setBorderColorTop(BaseColor.BLACK);
            table5c4.setBorderColorRight(BaseColor.BLACK);
            table5c4.setBorderColorBottom(BaseColor.BLACK);
            table5c4.setBorderColorLeft(BaseColor.BLACK);
            table5c4.setHorizontalAlignment(Element.ALIGN_CENTER);
            PdfPCell table5c5 = new PdfPCell(new Paragraph("Total", fonttable));
            table5c5.setBorder(Rectangle.BOTTOM | Rectangle.TOP | Rectangle.RIGHT);
            table5c5.setUseVariableBorders(true);
            table5c5.setBorderColorTop(BaseColor.BLACK);
            table5c5.setBorderColorRight(BaseColor.BLACK);
            table5c5.setBorderColorBottom(BaseColor.BLACK);
            table5c5.setBorderColorLeft(BaseColor.BLACK);
            table5c5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table5.addCell(table5c1);
            table5.addCell(table5c2);
            table5.addCell(table5c3);
            table5.addCell(table5c4);
            table5.addCell(table5c5);
            document.add(table5);
            // Sum of the parsed quantities of every item in every order, printed in the closing
            // row.
            int totalQty = 0;
            // Each line item is added as its own one-row, five-column table. The tables stack
            // directly, because spacing before and after is 0.
            for (int i = 0; i < ordersModelList.size(); i++) {
                List<PDFProductItem> addToCartModels = ordersModelList.get(i).getItems();

                // Orders whose item list is null add nothing here and produce no rows.
                if (addToCartModels != null)
                    itemCount += addToCartModels.size();
                if (addToCartModels != null) {
                    for (int j = 0; j < addToCartModels.size(); j++) {
                        Font fonttable1 = new Font(bf, 8f, Font.NORMAL, BaseColor.BLACK);
                        float[] columnWidthsCintent = new float[]{250, 250, 250, 250, 250};
                        PdfPTable table6 = new PdfPTable(columnWidthsCintent);
                        table6.setHorizontalAlignment(Element.ALIGN_LEFT);
                        table6.setWidthPercentage(100f);
                        table6.setSpacingBefore(0f);
                        table6.setSpacingAfter(0f);
                        table6.setTotalWidth(500f);
                        table6.setPaddingTop(50f);

                        // Quantity is a string parsed as an int. A non-numeric value throws
                        // NumberFormatException, which neither catch clause handles, so the method
                        // exits before reaching the close.
                        totalQty = totalQty + Integer.parseInt(addToCartModels.get(j).getQuantity());
                        // The first row of an order gets extra padding
                        if (!lastOrderId.equals(String.valueOf(ordersModelList.get(i).getId()))) {
                            PdfPCell table6c1 = new PdfPCell(new Paragraph(String.valueOf(ordersModelList.get(i).getCustomOrderNumber()), fonttable1));
                            table6c1.setBorder(Rectangle.LEFT);
                            table6c1.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c1.setUseVariableBorders(true);
                            table6c1.setBorderColorTop(BaseColor.BLACK);
                            table6c1.setBorderColorRight(BaseColor.BLACK);
                            table6c1.setBorderColorBottom(BaseColor.BLACK);
                            table6c1.setBorderColorLeft(BaseColor.BLACK);

                            table6c1.setPaddingBottom(10f);
                            table6c1.setPaddingTop(20f);
                            table6.addCell(table6c1);
                            // Updated only in this branch, so a change of order id is what
                            // triggers the padded layout.
                            lastOrderId = String.valueOf(ordersModelList.get(i).getId());
                            // Product name, a newline, then the attribute info with each "<br />"
                            // turned into a newline. The whole text is sanitized once more by
                            // createChunk.
                            PdfPCell table6c2 = new PdfPCell(new Phrase(createChunk(String.valueOf(addToCartModels.get(j).getProductName() + "\n" + TextSanitizer.toSafeString(addToCartModels.get(j).getAttributeInfo().replaceAll("<br />", "\n"))), 8f)));
                            table6c2.setPaddingTop(20f);
                            table6c2.setPaddingBottom(10f);
                            table6c2.setUseVariableBorders(true);
                            table6c2.setBorderColorTop(BaseColor.BLACK);
                            table6c2.setBorderColorRight(BaseColor.BLACK);
                            table6c2.setBorderColorBottom(BaseColor.BLACK);
                            table6c2.setBorderColorLeft(BaseColor.BLACK);
                            table6c2.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c2.setBorder(Rectangle.NO_BORDER);
                            table6.addCell(table6c2);
                            PdfPCell table6c3 = new PdfPCell(new Paragraph(String.valueOf(addToCartModels.get(j).getQuantity()), fonttable1));
                            table6c3.setPaddingTop(20f);
                            table6c3.setPaddingBottom(10f);
                            table6c3.setUseVariableBorders(true);
                            table6c3.setBorderColorTop(BaseColor.BLACK);
                            table6c3.setBorderColorRight(BaseColor.BLACK);
                            table6c3.setBorderColorBottom(BaseColor.BLACK);
                            table6c3.setBorderColorLeft(BaseColor.BLACK);
                            table6c3.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c3.setBorder(Rectangle.NO_BORDER);
                            table6.addCell(table6c3);
                            PdfPCell table6c4 = new PdfPCell(new Paragraph(String.valueOf(addToCartModels.get(j).getUnitPrice()), fonttable1));
                            table6c4.setPaddingTop(20f);
                            table6c4.setPaddingBottom(10f);
                            table6c4.setUseVariableBorders(true);
                            table6c4.setBorderColorTop(BaseColor.BLACK);
                            table6c4.setBorderColorRight(BaseColor.BLACK);
                            table6c4.setBorderColorBottom(BaseColor.BLACK);
                            table6c4.setBorderColorLeft(BaseColor.BLACK);
                            table6c4.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c4.setBorder(Rectangle.NO_BORDER);
                            table6.addCell(table6c4);
                            PdfPCell table6c5 = new PdfPCell(new Paragraph(String.valueOf(addToCartModels.get(j).getSubTotal()), fonttable1));
                            table6c5.setPaddingTop(20f);
                            table6c5.setPaddingBottom(10f);
                            // Only the first cell's left edge and this cell's right edge are
                            // drawn. The stacked item tables therefore form two continuous
                            // vertical lines that extend the header box.
                            table6c5.setBorder(Rectangle.RIGHT);
                            table6c5.setUseVariableBorders(true);
                            table6c5.setBorderColorTop(BaseColor.BLACK);
                            table6c5.setBorderColorRight(BaseColor.BLACK);
                            table6c5.setBorderColorBottom(BaseColor.BLACK);
                            table6c5.setBorderColorLeft(BaseColor.BLACK);
                            table6c5.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6.addCell(table6c5);
                            document.add(table6);
                        } else {
                            // Same five cells as the padded branch, but with default padding, for
                            // later items of the same order.
                            PdfPCell table6c1 = new PdfPCell(new Paragraph(String.valueOf(ordersModelList.get(i).getCustomOrderNumber()), fonttable1));
                            table6c1.setBorder(Rectangle.LEFT);
                            table6c1.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c1.setUseVariableBorders(true);
                            table6c1.setBorderColorTop(BaseColor.BLACK);
                            table6c1.setBorderColorRight(BaseColor.BLACK);
                            table6c1.setBorderColorBottom(BaseColor.BLACK);
                            table6c1.setBorderColorLeft(BaseColor.BLACK);
                            PdfPCell table6c2 = new PdfPCell(new Phrase(createChunk(String.valueOf(addToCartModels.get(j).getProductName() + "\n" + TextSanitizer.toSafeString(addToCartModels.get(j).getAttributeInfo().replaceAll("<br />", "\n"))), 8f)));
                            table6c2.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c2.setUseVariableBorders(true);
                            table6c2.setBorderColorTop(BaseColor.BLACK);
                            table6c2.setBorderColorRight(BaseColor.BLACK);
                            table6c2.setBorderColorBottom(BaseColor.BLACK);
                            table6c2.setBorderColorLeft(BaseColor.BLACK);
                            table6c2.setBorder(Rectangle.NO_BORDER);
                            PdfPCell table6c3 = new PdfPCell(new Paragraph(String.valueOf(addToCartModels.get(j).getQuantity()), fonttable1));
                            table6c3.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c3.setUseVariableBorders(true);
                            table6c3.setBorderColorTop(BaseColor.BLACK);
                            table6c3.setBorderColorRight(BaseColor.BLACK);
                            table6c3.setBorderColorBottom(BaseColor.BLACK);
                            table6c3.setBorderColorLeft(BaseColor.BLACK);
                            table6c3.setBorder(Rectangle.NO_BORDER);
                            PdfPCell table6c4 = new PdfPCell(new Paragraph(String.valueOf(addToCartModels.get(j).getUnitPrice()), fonttable1));
                            table6c4.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6c4.setUseVariableBorders(true);
                            table6c4.setBorderColorTop(BaseColor.BLACK);
                            table6c4.setBorderColorRight(BaseColor.BLACK);
                            table6c4.setBorderColorBottom(BaseColor.BLACK);
                            table6c4.setBorderColorLeft(BaseColor.BLACK);
                            table6c4.setBorder(Rectangle.NO_BORDER);
                            PdfPCell table6c5 = new PdfPCell(new Paragraph(String.valueOf(addToCartModels.get(j).getSubTotal()), fonttable1));
                            table6c5.setBorder(Rectangle.RIGHT);
                            table6c5.setUseVariableBorders(true);
                            table6c5.setBorderColorTop(BaseColor.BLACK);
                            table6c5.setBorderColorRight(BaseColor.BLACK);
                            table6c5.setBorderColorBottom(BaseColor.BLACK);
                            table6c5.setBorderColorLeft(BaseColor.BLACK);
                            table6c5.setHorizontalAlignment(Element.ALIGN_CENTER);
                            table6.addCell(table6c1);
                            table6.addCell(table6c2);
                            table6.addCell(table6c3);
                            table6.addCell(table6c4);
                            table6.addCell(table6c5);
                            document.add(table6);
                        }
                    }
                }
            }

            // Two equal weights split each summary table into a blank left half and a
            // right-aligned value half.
            Font fonttable1 = new Font(bf, 10f, Font.NORMAL, BaseColor.BLACK);
            float[] columnWidthsCintentail = new float[]{250, 250};
            PdfPTable tabletotal = new PdfPTable(columnWidthsCintentail);
            tabletotal.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabletotal.setWidthPercentage(100f);
            tabletotal.setSpacingBefore(0f);
            tabletotal.setSpacingAfter(0f);
            tabletotal.setTotalWidth(500f);
            PdfPCell tabletotalc1 = new PdfPCell(new Paragraph("", fonttable1));
            tabletotalc1.setBorder(Rectangle.TOP | Rectangle.LEFT);
            tabletotalc1.setUseVariableBorders(true);
            tabletotalc1.setBorderColor(BaseColor.BLACK);
            // The subtotal is taken from the first order only, even when the list holds several
            // orders.
            PdfPCell tabletotalc2 = new PdfPCell(new Paragraph("Sub-total: " + ordersModelList.get(0).getOrderSubtotal(), fonttable1));
            tabletotalc2.setBorder(Rectangle.RIGHT | Rectangle.TOP);
            tabletotalc2.setUseVariableBorders(true);
            tabletotalc2.setBorderColorTop(BaseColor.BLACK);
            tabletotalc2.setBorderColorRight(BaseColor.BLACK);
            tabletotalc2.setBorderColorBottom(BaseColor.BLACK);
            tabletotalc2.setBorderColorLeft(BaseColor.BLACK);
            tabletotalc2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tabletotalc2.setPaddingBottom(5f);
            tabletotalc2.setPaddingTop(20f);
            tabletotalc2.setPaddingRight(10f);
            tabletotal.addCell(tabletotalc1);
            tabletotal.addCell(tabletotalc2);
            document.add(tabletotal);

            // The tax row is left out only when the first order's tax text equals "0 MMK",
            // ignoring case. Any other text, including other zero formats, is printed.
            if (ordersModelList.size() > 0 &&
                    !ordersModelList.get(0).getTax().equalsIgnoreCase("0 MMK")
            ) {
                PdfPTable table9 = new PdfPTable(columnWidthsCintentail);
                table9.setPaddingTop(20f);
                table9.setHorizontalAlignment(Element.ALIGN_LEFT);
                table9.setWidthPercentage(100f);
                table9.setSpacingBefore(0f);
                table9.setSpacingAfter(0f);
                table9.setTotalWidth(500f);
                PdfPCell cell9 = new PdfPCell(new Paragraph("", fonttable1));
                cell9.setBorder(Rectangle.LEFT);
                cell9.setBorderColor(BaseColor.BLACK);
                PdfPCell table9Total = new PdfPCell(new Paragraph("Tax: " + ordersModelList.get(0).getTax(), fonttable1));
                table9Total.setBorder(Rectangle.RIGHT);
                cell9.setBorderColor(BaseColor.BLACK);
                table9Total.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table9Total.setPaddingBottom(5f);
                table9Total.setPaddingTop(5f);
                table9Total.setPaddingRight(10f);
                table9.addCell(cell9);
                table9.addCell(table9Total);
                document.add(table9);
            }


            // The fee cells are always built, but the table is added only when the first order's
            // fee is non-null and non-empty.
            PdfPTable pdfPTable4 = new PdfPTable(columnWidthsCintentail);
            pdfPTable4.setHorizontalAlignment(Element.ALIGN_LEFT);
            pdfPTable4.setWidthPercentage(100f);
            pdfPTable4.setSpacingBefore(0f);
            pdfPTable4.setSpacingAfter(0f);
            pdfPTable4.setTotalWidth(500f);
            PdfPCell pdfPCell4 = new PdfPCell(new Paragraph(
                    "",
                    fonttable1));
            pdfPCell4.setBorder(Rectangle.LEFT);
            pdfPCell4.setUseVariableBorders(true);
            pdfPCell4.setBorderColorTop(BaseColor.BLACK);
            pdfPCell4.setBorderColorRight(BaseColor.BLACK);
            pdfPCell4.setBorderColorBottom(BaseColor.BLACK);
            pdfPCell4.setBorderColorLeft(BaseColor.BLACK);
            pdfPCell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            pdfPCell4.setPaddingBottom(5f);
            pdfPCell4.setPaddingTop(5f);
            pdfPCell4.setPaddingLeft(10f);
            PdfPCell pdfPCell5 = new PdfPCell(new Paragraph(
                    "Payment Gateway Fee : " + paymentResponseModel.getOrders().get(0).getPaymentMethodAdditionalFee(),
                    fonttable1));
            pdfPCell5.setBorder(Rectangle.RIGHT);
            pdfPCell5.setUseVariableBorders(true);
            pdfPCell5.setBorderColorTop(BaseColor.BLACK);
            pdfPCell5.setBorderColorRight(BaseColor.BLACK);
            pdfPCell5.setBorderColorBottom(BaseColor.BLACK);
            pdfPCell5.setBorderColorLeft(BaseColor.BLACK);
            pdfPCell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPCell5.setPaddingBottom(5f);
            pdfPCell5.setPaddingTop(5f);
            pdfPCell5.setPaddingRight(10f);
            if (paymentResponseModel.getOrders().get(0).getPaymentMethodAdditionalFee() != null && !paymentResponseModel.getOrders().get(0).getPaymentMethodAdditionalFee().equalsIgnoreCase("")) {
                pdfPTable4.addCell(pdfPCell4);
                pdfPTable4.addCell(pdfPCell5);
                document.add(pdfPTable4);
            }


            // The shipping charges row is always added, whatever value getShippingCharges returns.
            PdfPTable pdfPTable5 = new PdfPTable(columnWidthsCintentail);
            pdfPTable5.setHorizontalAlignment(Element.ALIGN_LEFT);
            pdfPTable5.setWidthPercentage(100f);
            pdfPTable5.setSpacingBefore(0f);
            pdfPTable5.setSpacingAfter(0f);
            pdfPTable5.setTotalWidth(500f);
            PdfPCell pdfPCell6 = new PdfPCell(new Paragraph(
                    "",
                    fonttable1));
            pdfPCell6.setBorder(Rectangle.LEFT);
            pdfPCell6.setUseVariableBorders(true);
            pdfPCell6.setBorderColorTop(BaseColor.BLACK);
            pdfPCell6.setBorderColorRight(BaseColor.BLACK);
            pdfPCell6.setBorderColorBottom(BaseColor.BLACK);
            pdfPCell6.setBorderColorLeft(BaseColor.BLACK);
            pdfPCell6.setHorizontalAlignment(Element.ALIGN_LEFT);
            pdfPCell6.setPaddingBottom(10f);
            pdfPCell6.setPaddingTop(5f);
            pdfPCell6.setPaddingLeft(10f);
            PdfPCell pdfPCell7 = new PdfPCell(new Paragraph(
                    "Shipping Charges : " + paymentResponseModel.getShippingCharges(),
                    fonttable1));
            pdfPCell7.setBorder(Rectangle.RIGHT);
            pdfPCell7.setUseVariableBorders(true);
            pdfPCell7.setBorderColorTop(BaseColor.BLACK);
            pdfPCell7.setBorderColorRight(BaseColor.BLACK);
            pdfPCell7.setBorderColorBottom(BaseColor.BLACK);
            pdfPCell7.setBorderColorLeft(BaseColor.BLACK);
            pdfPCell7.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPCell7.setPaddingBottom(5f);
            pdfPCell7.setPaddingTop(5f);
            pdfPCell7.setPaddingRight(10f);
            pdfPTable5.addCell(pdfPCell6);
            pdfPTable5.addCell(pdfPCell7);
            document.add(pdfPTable5);

            // Stays 0 when the discount is null or cannot be parsed, and in either case no
            // discount row is added.
            double discountAmount = 0.0d;
            if (paymentResponseModel.getDiscountAmount() != null) {
                try {
                    // Normalizes before parsing. For example, "-1,500 MMK" is lowercased, then
                    // loses "-", "mmk" and ",", leaving "1500 ", which trims to 1500.0. The
                    // printed row still shows the original text.
                    discountAmount = Double.parseDouble(paymentResponseModel.getDiscountAmount().toLowerCase().trim().replace("-", "").replace("mmk", "").replace(",", "").trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (discountAmount > 0.0) {
                PdfPTable pdfPTable_discount = new PdfPTable(columnWidthsCintentail);
                pdfPTable_discount.setHorizontalAlignment(Element.ALIGN_LEFT);
                pdfPTable_discount.setWidthPercentage(100f);
                pdfPTable_discount.setSpacingBefore(0f);
                pdfPTable_discount.setSpacingAfter(0f);
                pdfPTable_discount.setTotalWidth(500f);
                PdfPCell pdfPCell_discount_label = new PdfPCell(new Paragraph(
                        "",
                        fonttable1));
                pdfPCell_discount_label.setBorder(Rectangle.LEFT);
                pdfPCell_discount_label.setUseVariableBorders(true);
                pdfPCell_discount_label.setBorderColorTop(BaseColor.BLACK);
                pdfPCell_discount_label.setBorderColorRight(BaseColor.BLACK);
                pdfPCell_discount_label.setBorderColorBottom(BaseColor.BLACK);
                pdfPCell_discount_label.setBorderColorLeft(BaseColor.BLACK);
                pdfPCell_discount_label.setHorizontalAlignment(Element.ALIGN_LEFT);
                pdfPCell_discount_label.setPaddingBottom(10f);
                pdfPCell_discount_label.setPaddingTop(5f);
                pdfPCell_discount_label.setPaddingLeft(10f);
                PdfPCell pdfPCell_discount = new PdfPCell(new Paragraph(
                        "Discount : " + paymentResponseModel.getDiscountAmount(),
                        fonttable1));
                pdfPCell_discount.setBorder(Rectangle.RIGHT);
                pdfPCell_discount.setUseVariableBorders(true);
                pdfPCell_discount.setBorderColorTop(BaseColor.BLACK);
                pdfPCell_discount.setBorderColorRight(BaseColor.BLACK);
                pdfPCell_discount.setBorderColorBottom(BaseColor.BLACK);
                pdfPCell_discount.setBorderColorLeft(BaseColor.BLACK);
                pdfPCell_discount.setHorizontalAlignment(Element.ALIGN_RIGHT);
                pdfPCell_discount.setPaddingBottom(5f);
                pdfPCell_discount.setPaddingTop(5f);
                pdfPCell_discount.setPaddingRight(10f);
                pdfPTable_discount.addCell(pdfPCell_discount_label);
                pdfPTable_discount.addCell(pdfPCell_discount);
                document.add(pdfPTable_discount);
            }
            PdfPTable table7 = new PdfPTable(columnWidthsCintentail);
            table7.setHorizontalAlignment(Element.ALIGN_LEFT);
            table7.setWidthPercentage(100f);
            table7.setSpacingBefore(0f);
            table7.setSpacingAfter(0f);
            table7.setTotalWidth(500f);
            // Both cells draw a bottom edge, which closes the box opened by the item header row.
            PdfPCell c23 = new PdfPCell(new Paragraph("TOTAL QUANTITY : " + totalQty, fonttable1));
            c23.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
            c23.setUseVariableBorders(true);
            c23.setBorderColorTop(BaseColor.BLACK);
            c23.setBorderColorRight(BaseColor.BLACK);
            c23.setBorderColorBottom(BaseColor.BLACK);
            c23.setBorderColorLeft(BaseColor.BLACK);
            c23.setHorizontalAlignment(Element.ALIGN_LEFT);
            c23.setPaddingBottom(10f);
            c23.setPaddingTop(5f);
            c23.setPaddingLeft(10f);
            // The total price comes from the payment response's total paid amount, not from adding
            // up the rows above.
            PdfPCell c22 = new PdfPCell(new Paragraph("TOTAL PRICE: " + paymentResponseModel.getTotalPaidAmount(), fonttable1));
            c22.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM);
            c22.setUseVariableBorders(true);
            c22.setBorderColorTop(BaseColor.BLACK);
            c22.setBorderColorRight(BaseColor.BLACK);
            c22.setBorderColorBottom(BaseColor.BLACK);
            c22.setBorderColorLeft(BaseColor.BLACK);
            c22.setHorizontalAlignment(Element.ALIGN_RIGHT);
            c22.setPaddingBottom(10f);
            c22.setPaddingTop(5f);
            c22.setPaddingRight(10f);
            table7.addCell(c23);
            table7.addCell(c22);
            document.add(table7);
            // Shown after all content has been added, but before the document is closed and the
            // file is finished.
            Toast.makeText(activity, "Thank you for using Sample Shop, Your invoice created.)", Toast.LENGTH_SHORT).show();
        } catch (IOException | DocumentException ie) {
            // Reported to the user as a short toast; the document is still closed below
            ie.printStackTrace();
            // Any failure to load fonts or the logo, open the output file, or add content lands
            // here. The close below still runs, because the document was created before the
            // failure.
            Toast.makeText(activity, "Invoice could not be created.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }
        // Closing finishes the PDF and releases the output stream. Without it, the file on disk is
        // incomplete.
        if (document != null)
            document.close();
    }
}
