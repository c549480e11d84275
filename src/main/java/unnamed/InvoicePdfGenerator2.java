/*
 * Builds a PDF invoice for one order with iText and saves it in the app's external files folder.
 * generateInvoice does all the work in one pass. It picks a text font from the saved language and
 * opens a Document on a file stream. It then draws a faint watermark under the content and adds
 * the logo, title, a header table, the seller and address block, a column-header row, one table
 * per order item and a stack of two-column summary rows, and finally closes the document.
 * createChunk and assetBytes are helpers it calls; createChunk reads the static baseFont, so it
 * only draws in the chosen font after generateInvoice has set it. The static fields are shared
 * across calls, and lastOrderId in particular keeps its value between invoices and decides how
 * item rows are padded. I/O and iText errors are reported with a Toast instead of being thrown.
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
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.OrderDetailsResponse;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Has no instance state: every field and method is static, so all calls share document, baseFont
 * and the row-tracking fields.
 */
public class InvoicePdfGenerator2 {

    /**
     * The document built by the current generateInvoice call; it is set to null at the start of
     * each call, so the final close only runs on a document that call created.
     */
    public static Document document;
    /**
     * Running counter that is not reset in this class: each loop pass adds the full item count, so
     * a 3-item order adds 9 (3 passes of 3).
     */
    public static int itemCount = 0;
    /**
     * Id of the order whose first item row was last drawn, kept as a string and starting at "0".
     * Being static, it keeps its value between calls, so rendering the same order a second time
     * sends every row down the unpadded branch.
     */
    public static String lastOrderId = "0";
    /**
     * Address line built by generateInvoice from the shipping address; it is rebuilt from scratch
     * on each call before it fills the address cell.
     */
    public static String addressText;
    /**
     * Text font chosen by language in generateInvoice and used by createChunk for address and
     * product text; it stays null until the first call sets it.
     */
    public static BaseFont baseFont;

    /**
     * Wraps text in a black, normal-weight chunk in baseFont at the given point size, after
     * passing it through AppUtils.toSafeString. Address and product cells use it, so they get the
     * language-dependent font rather than the Arial one used for fixed labels.
     */
    public static Chunk createChunk(String text, float txtSize) {

        Chunk chunk = new Chunk(AppUtils.toSafeString(text), new Font(baseFont, txtSize, Font.NORMAL, BaseColor.BLACK));

        return chunk;
    }

    /**
     * The bytes of a file in the app's assets, e.g. a font.
     */
    private static byte[] assetBytes(Context context, String path) throws IOException {
        // Reads the whole asset into memory in 8 KB blocks; try-with-resources closes the stream
        // even when a read fails, and the IOException goes to the caller.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop; with a non-empty buffer it
            // blocks until at least one byte is read, so a 0 return does not arise.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Needs a MainActivity with a last known location. Otherwise it throws before any page content
     * is written. The file name is
     * "<customOrderNumber>-<createdOn>.pdf" under the app's external files folder, so regenerating
     * the same order replaces the earlier file.
     */
    @SuppressLint({"HardwareIds", "SimpleDateFormat"})
    public static void generateInvoice(OrderDetailsResponse model, FragmentActivity activity) {

        // The path is the app's external files directory plus a folder named by a string resource;
        // mkdir below creates only this last level.
        File pdfFolder = new File(activity.getExternalFilesDir(null) + File.separator + activity.getResources().getString(R.string.kitchen_app_name_for_pdf) + File.separator);

        if (!pdfFolder.exists()) {
            pdfFolder.mkdir();
        }

        AppContext.setState(0);
        final TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        // The device id is the secure Android id, which needs no permission.
        @SuppressLint("HardwareIds")
        String deviceId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The cast to MainActivity and the location lookup both run before the model null check,
        // so even a call with a null model needs a MainActivity with a known location.
        Location location = ((MainActivity) activity).getLastLocation();
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());

        // With a null model the method stops here, having only created the folder: no file is
        // written and no Toast is shown.
        if (model != null) {

            File pdfFile = new File(pdfFolder + "/" + model.getCustomOrderNumber() + "-" + model.getCreatedOn() + ".pdf");

            // Any earlier invoice for the same order is removed before the stream below creates
            // the file anew.
            if (pdfFile.exists())
                pdfFile.delete();

            // Cleared so that if font setup below throws, the close after the catch is skipped
            // instead of closing a document left from an earlier call.
            document = null;
            try {

                // The language value "mm" selects unicodeone.ttf, and any other value selects
                // zawgyione.ttf. Both are embedded with Identity-H encoding, so text can use any
                // glyph in the font. The font bytes come from assets, so the first argument only
                // names the font.
                if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm"))
                    baseFont = BaseFont.createFont("unicodeone.ttf", BaseFont.IDENTITY_H,
                            BaseFont.EMBEDDED, BaseFont.CACHED, assetBytes(activity, "fonts/unicodeone.ttf"), null);
                else
                    baseFont = BaseFont.createFont("zawgyione.ttf", BaseFont.IDENTITY_H,
                            BaseFont.EMBEDDED, BaseFont.CACHED, assetBytes(activity, "fonts/zawgyione.ttf"), null);

                document = new Document();
                // The writer is bound to the document before open(), so everything added
                // afterwards streams to the file, which close() after the try finishes.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFolder
                        + "/"
                        + model.getCustomOrderNumber() + "-" + model.getCreatedOn() + ".pdf"));
                document.open();
                document.setPageSize(PageSize.A4);
                document.addCreationDate();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                document.addCreator("Example Store Company");
                // Arial is used for the fixed labels and headings, while baseFont is kept for text
                // taken from the order.
                BaseFont base = BaseFont.createFont("arial.ttf",
                        "UTF-8", BaseFont.EMBEDDED, BaseFont.CACHED, assetBytes(activity, "fonts/arial.ttf"), null);

                // Translucent watermark behind the content
                PdfContentByte cbUnder = writer.getDirectContentUnder();

                // Each showTextAligned call takes the alignment, an x and y in points from the
                // bottom-left corner and a rotation in degrees. The same text is laid at 58
                // degrees at three points, rising from (120, 100) to (560, 750), which forms a
                // diagonal band. Alpha 44 out of 255 keeps it faint. The under-content layer
                // belongs to the current page, so these marks land on the first page.
                ColumnText.showTextAligned(cbUnder, Element.ALIGN_LEFT,
                        new Phrase("Example Store", new Font(Font.FontFamily.TIMES_ROMAN, 44, Font.NORMAL, new BaseColor(0, 0, 0, 44))),
                        120, 100, 58);

                ColumnText.showTextAligned(cbUnder, Element.ALIGN_CENTER,
                        new Phrase("Example Store", new Font(Font.FontFamily.TIMES_ROMAN, 44, Font.NORMAL, new BaseColor(0, 0, 0, 44))),
                        339, 450, 58);

                ColumnText.showTextAligned(cbUnder, Element.ALIGN_RIGHT,
                        new Phrase("Example Store", new Font(Font.FontFamily.TIMES_ROMAN, 44, Font.NORMAL, new BaseColor(0, 0, 0, 44))),
                        560, 750, 58);

                // A fourth mark, rotated 90 degrees so it runs up the left margin from (27, 200).
                // It holds the order's creation time, the device latitude and longitude and the
                // secure Android id, at alpha 61, slightly darker than the band.
                ColumnText.showTextAligned(cbUnder, Element.ALIGN_LEFT,
                        new Phrase(model.getCreatedOn() + " " + "  " + "Latitude :" + latitude + "  Longitude :" + longitude + " Device id :" + deviceId,
                                new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, new BaseColor(0, 0, 0, 61))),
                        27, 200, 90);

                LineSeparator line = new LineSeparator();
                line.setLineColor(new BaseColor(0, 0, 0, 68));
                // The logo drawable is re-encoded as PNG bytes because Image.getInstance here
                // takes encoded image data; PNG is lossless, so the quality value of 95 has no
                // effect.
                Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.one_stop_new_logo_up_date)).getBitmap();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, bos);
                byte[] bitmapdata = bos.toByteArray();
                Image companyLogoImage = Image.getInstance(bitmapdata);
                // Scaled to a fixed 92 by 52 point box whatever the bitmap's own size, and centred
                // by the MIDDLE alignment.
                companyLogoImage.scaleAbsolute(92f, 52f);
                companyLogoImage.setAlignment(Image.MIDDLE);
                document.add(companyLogoImage);

                Paragraph mNameParagraph;
                mNameParagraph = new Paragraph(new Chunk("Example Store", new Font(base, 20, Font.NORMAL, BaseColor.BLACK)));
                mNameParagraph.setAlignment(Element.ALIGN_CENTER);
                mNameParagraph.setPaddingTop(50);
                document.add(mNameParagraph);

                // Relative widths 2:3:3 across 90% of the usable width give the "Invoice" label a
                // quarter of the row and the order date and invoice number three eighths each.
                PdfPTable pdfPTable = new PdfPTable(new float[]{2, 3, 3});
                pdfPTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                pdfPTable.setWidthPercentage(90);
                Font font = new Font(base, 12, Font.NORMAL, BaseColor.BLACK);

                PdfPCell table_cell2 = new PdfPCell(new Paragraph("Invoice", font));
                table_cell2.setBorder(Rectangle.NO_BORDER);
                table_cell2.setPadding(5);
                table_cell2.setPaddingTop(10);
                table_cell2.setVerticalAlignment(Element.ALIGN_LEFT);
                pdfPTable.addCell(table_cell2);

                font = new Font(base, 8, Font.NORMAL, BaseColor.BLACK);

                // Holds the raw createdOn string, which is replaced only if the parse below
                // succeeds.
                String orderDate = model.getCreatedOn();

                try {

                    // Input must match yyyy-MM-dd'T'HH:mm:ss.SSS, with the literal T and a dot
                    // before the milliseconds. Output is day-month-year with a 12-hour clock, so
                    // 14:05 becomes 02:05 PM.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);

                    Date date;
                    // The parse, format, parse round trip yields the same instant as a single
                    // parse. Any exception from parsing falls to the catch and leaves the raw
                    // string in the cell.
                    date = sdf1.parse(sdf1.format(sdf1.parse(orderDate)));
                    orderDate = sdf2.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                PdfPCell table_cell21 = new PdfPCell(new Paragraph("Order Date :" + orderDate, font));
                table_cell21.setBorder(Rectangle.NO_BORDER);
                table_cell21.setPadding(5);
                table_cell21.setPaddingTop(10);
                table_cell21.setVerticalAlignment(Element.ALIGN_LEFT);
                pdfPTable.addCell(table_cell21);

                // The invoice number comes from the reference number, not from the custom order
                // number used in the file name.
                PdfPCell table_cello5 = new PdfPCell(new Paragraph("Invoice NO :" + model.getReferenceNumber(), font));
                table_cello5.setBorder(Rectangle.NO_BORDER);
                table_cello5.setPadding(5);
                table_cello5.setPaddingTop(10);
                table_cello5.setVerticalAlignment(Element.ALIGN_LEFT);
                pdfPTable.addCell(table_cello5);

                document.add(pdfPTable);

                font = new Font(base, 12, Font.NORMAL, BaseColor.BLACK);

                // Widths 3:4:3 with a locked total of 500 points give columns of 150, 200 and 150
                // points; because the width is locked, the fixed 500 wins over the 100% setting.
                pdfPTable = new PdfPTable(new float[]{3, 4, 3});
                pdfPTable.setWidthPercentage(100);
                pdfPTable.setTotalWidth(500);
                pdfPTable.setPaddingTop(10);
                pdfPTable.setLockedWidth(true);
                pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT);

                table_cell2 = new PdfPCell(new Paragraph(" Sold By", font));
                table_cell2.setBorder(Rectangle.NO_BORDER);
                table_cell2.setPaddingTop(10);
                pdfPTable.addCell(table_cell2);

                // The empty middle cell keeps the seller label in the left column and the address
                // label in the right one.
                table_cell21 = new PdfPCell(new Paragraph(""));
                table_cell21.setBorder(Rectangle.NO_BORDER);
                pdfPTable.addCell(table_cell21);

                // Only the right-hand label depends on pickup; the address shown under it always
                // comes from the shipping address.
                if (model.isPickUpInStore()) {
                    table_cello5 = new PdfPCell(new Paragraph("Pickup Address", font));
                    table_cello5.setBorder(Rectangle.NO_BORDER);
                    table_cello5.setPaddingTop(10);
                    pdfPTable.addCell(table_cello5);

                    document.add(pdfPTable);
                } else {
                    table_cello5 = new PdfPCell(new Paragraph("Shipping Address", font));
                    table_cello5.setBorder(Rectangle.NO_BORDER);
                    table_cello5.setPaddingTop(10);
                    pdfPTable.addCell(table_cello5);

                    document.add(pdfPTable);
                }

                Font font2 = new Font(base, 10, Font.NORMAL, BaseColor.BLACK);

                // Uses the same 3:4:3 locked layout as the label row, so the store address and the
                // customer address sit under their labels.
                pdfPTable = new PdfPTable(new float[]{3, 4, 3});
                pdfPTable.setTotalWidth(500);
                pdfPTable.setWidthPercentage(100);
                pdfPTable.setPaddingTop(5);
                pdfPTable.setLockedWidth(true);
                pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT);

                PdfPCell table_cell3 = new PdfPCell(new Paragraph(
                        " Example Store \n No.(1) , Sample Road, \n Sample Township , Sample City , \n Sample Country.",
                        font2));
                table_cell3.setBorder(Rectangle.NO_BORDER);
                table_cell3.setPaddingBottom(10);
                pdfPTable.addCell(table_cell3);

                table_cell21 = new PdfPCell(new Paragraph(""));
                table_cell21.setBorder(Rectangle.NO_BORDER);
                pdfPTable.addCell(table_cell21);

                // Built piece by piece: an optional rope-color prefix, address1, an optional
                // address2, then city and state. Rope color and address2 are skipped when null or
                // empty. Address1, city and state are joined as they are, so a null one shows as
                // the text "null" until the replace below.
                addressText = (model.getShippingAddress().getRopeColor() != null && !model.getShippingAddress().getRopeColor().equals(""))
                        ? ("Rope Color:" + model.getShippingAddress().getRopeColor() + ", ") : "";

                addressText += (model.getShippingAddress().getAddress1() + ", ");
                addressText += (model.getShippingAddress().getAddress2() != null && !model.getShippingAddress().getAddress2().equals(""))
                        ? (model.getShippingAddress().getAddress2() + ", ") : "";
                addressText += (model.getShippingAddress().getCity() + ", " + model.getShippingAddress().getStateProvinceName());
                // For example, with rope color empty, address1 "A", address2 null, city "C" and
                // state null, the text is "A, C, null", which becomes "A, C, ".
                addressText = addressText.replace("null", "");

                // Goes through createChunk, so the address is drawn in baseFont at 10 pt instead
                // of Arial.
                Phrase tempPhrase = new Phrase(createChunk(addressText, 10));

                PdfPCell cell = new PdfPCell(tempPhrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setPaddingBottom(10);
                pdfPTable.addCell(cell);
                document.add(pdfPTable);

                font2 = new Font(base, 12, Font.NORMAL, BaseColor.BLACK);

                // Five equal weights of 250 give each column a fifth of the width; the 500 total
                // is not locked, so the 100% setting decides the real width. Item rows below reuse
                // the same weights so their cells line up with these headers.
                pdfPTable = new PdfPTable(new float[]{250, 250, 250, 250, 250});
                pdfPTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                pdfPTable.setWidthPercentage(100);
                pdfPTable.setSpacingBefore(0f);
                pdfPTable.setSpacingAfter(0f);
                pdfPTable.setTotalWidth(500);

                PdfPCell table_cell4 = new PdfPCell(new Paragraph("Order NO", font2));
                // The header cells form one framed strip. The first has top, bottom and left
                // borders, the middle three have top and bottom, and the last has top, bottom and
                // right.
                table_cell4.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.LEFT);
                table_cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_cell4.setUseVariableBorders(true);
                table_cell4.setBorderColorTop(BaseColor.BLACK);
                table_cell4.setBorderColorRight(BaseColor.BLACK);
                table_cell4.setBorderColorBottom(BaseColor.BLACK);
                table_cell4.setBorderColorLeft(BaseColor.BLACK);

                PdfPCell table_cell5 = new PdfPCell(new Paragraph("Product", font2));
                table_cell5.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                table_cell5.setUseVariableBorders(true);
                table_cell5.setBorderColorTop(BaseColor.BLACK);
                table_cell5.setBorderColorRight(BaseColor.BLACK);
                table_cell5.setBorderColorBottom(BaseColor.BLACK);
                table_cell5.setBorderColorLeft(BaseColor.BLACK);
                table_cell5.setHorizontalAlignment(Element.ALIGN_CENTER);

                PdfPCell table_cell6 = new PdfPCell(new Paragraph("Quantity", font2));
                table_cell6.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                table_cell6.setUseVariableBorders(true);
                table_cell6.setBorderColorTop(BaseColor.BLACK);
                table_cell6.setBorderColorRight(BaseColor.BLACK);
                table_cell6.setBorderColorBottom(BaseColor.BLACK);
                table_cell6.setBorderColorLeft(BaseColor.BLACK);
                table_cell6.setHorizontalAlignment(Element.ALIGN_CENTER);

                PdfPCell table_cell7 = new PdfPCell(new Paragraph("Product \nAmount", font2));
                table_cell7.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                table_cell7.setUseVariableBorders(true);
                table_cell7.setBorderColorTop(BaseColor.BLACK);
                table_cell7.setBorderColorRight(BaseColor.BLACK);
                table_cell7.setBorderColorBottom(BaseColor.BLACK);
                table_cell7.setBorderColorLeft(BaseColor.BLACK);
                table_cell7.setHorizontalAlignment(Element.ALIGN_CENTER);

                PdfPCell table_cell8 = new PdfPCell(new Paragraph("Total", font2));
                table_cell8.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
                table_cell8.setUseVariableBorders(true);
                table_cell8.setBorderColorTop(BaseColor.BLACK);
                table_cell8.setBorderColorRight(BaseColor.BLACK);
                table_cell8.setBorderColorBottom(BaseColor.BLACK);
                table_cell8.setBorderColorLeft(BaseColor.BLACK);
                table_cell8.setHorizontalAlignment(Element.ALIGN_CENTER);

                pdfPTable.addCell(table_cell4);
                pdfPTable.addCell(table_cell5);
                pdfPTable.addCell(table_cell6);
                pdfPTable.addCell(table_cell7);
                pdfPTable.addCell(table_cell8);
                document.add(pdfPTable);

                PdfPTable pdfPTable1;

                // An empty item list draws no item rows and leaves totalQuantity at 0, so the
                // summary still follows straight after the header strip.
                List<CartProduct> cartProducts = model.getItems();

                int totalQuantity = 0;

                for (int i = 0; i < cartProducts.size(); i++) {

                    itemCount = itemCount + cartProducts.size();

                    font = new Font(base, 8, Font.NORMAL, BaseColor.BLACK);

                    // Each item gets its own five-column table, added on its own, so a page break
                    // can fall between any two items.
                    PdfPTable pdfPTable2 = new PdfPTable(new float[]{250, 250, 250, 250, 250});
                    pdfPTable2.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                    pdfPTable2.setWidthPercentage(100);
                    pdfPTable2.setSpacingBefore(0f);
                    pdfPTable2.setSpacingAfter(0f);
                    pdfPTable2.setTotalWidth(500);
                    pdfPTable2.setPaddingTop(50);

                    // Sums the quantities for the TOTAL QUANTITY row; items of 2, 1 and 3 give 6.
                    totalQuantity += model.getItems().get(i).getQuantity();

                    // The first item row of an order whose id differs from lastOrderId gets 20
                    // points of top padding and 10 of bottom padding. Later rows in the same call
                    // take the else branch with default padding. Both branches show the order
                    // number in the first column.
                    if (!lastOrderId.equals(String.valueOf(model.getId()))) {

                        String logMessage = "-----------response.getCustomOrderNumber()----------:" + model.getCustomOrderNumber();

                        PdfPCell herderCell = new PdfPCell(new Paragraph(String.valueOf(model.getCustomOrderNumber()), font));
                        herderCell.setBorder(Rectangle.LEFT);
                        herderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        herderCell.setUseVariableBorders(true);
                        herderCell.setBorderColorTop(BaseColor.BLACK);
                        herderCell.setBorderColorRight(BaseColor.BLACK);
                        herderCell.setBorderColorBottom(BaseColor.BLACK);
                        herderCell.setBorderColorLeft(BaseColor.BLACK);
                        herderCell.setPaddingTop(20);
                        herderCell.setPaddingBottom(10);
                        pdfPTable2.addCell(herderCell);

                        //add first data to last order
                        lastOrderId = String.valueOf(model.getId());

                        // The product cell holds the name, a new line, then the attribute text
                        // with each "<br />" turned into a line break, drawn in baseFont at 8 pt.
                        Phrase tempPhrase2 = new Phrase(createChunk(model.getItems().get(i).getProductName() + "\n"
                                + AppUtils.toSafeString(cartProducts.get(i).getAttributeInfo().replaceAll("<br />", "\n")), 8));

                        PdfPCell tableCell = new PdfPCell(tempPhrase2);
                        tableCell.setPaddingTop(20);
                        tableCell.setPaddingBottom(10);
                        tableCell.setUseVariableBorders(true);
                        tableCell.setBorderColorTop(BaseColor.BLACK);
                        tableCell.setBorderColorRight(BaseColor.BLACK);
                        tableCell.setBorderColorBottom(BaseColor.BLACK);
                        tableCell.setBorderColorLeft(BaseColor.BLACK);
                        tableCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        tableCell.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell6 = new PdfPCell(new Paragraph(String.valueOf(model.getItems().get(i).getQuantity()), font));
                        cell6.setPaddingTop(20);
                        cell6.setPaddingBottom(10);
                        cell6.setUseVariableBorders(true);
                        cell6.setBorderColorTop(BaseColor.BLACK);
                        cell6.setBorderColorRight(BaseColor.BLACK);
                        cell6.setBorderColorBottom(BaseColor.BLACK);
                        cell6.setBorderColorLeft(BaseColor.BLACK);
                        cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell6.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell7 = new PdfPCell(new Paragraph(String.valueOf(model.getItems().get(i).getUnitPrice()), font));
                        cell7.setPaddingTop(20);
                        cell7.setPaddingBottom(10);
                        cell7.setUseVariableBorders(true);
                        cell7.setBorderColorTop(BaseColor.BLACK);
                        cell7.setBorderColorRight(BaseColor.BLACK);
                        cell7.setBorderColorBottom(BaseColor.BLACK);
                        cell7.setBorderColorLeft(BaseColor.BLACK);
                        cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell7.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell5 = new PdfPCell(new Paragraph(String.valueOf(model.getItems().get(i).getSubTotal()), font));
                        cell5.setPaddingTop(20);
                        cell5.setPaddingBottom(10);
                        // Only the first cell has a left border and only the last has a right
                        // border, so item rows continue the frame's sides with no inner grid
                        // lines.
                        cell5.setBorder(Rectangle.RIGHT);
                        cell5.setUseVariableBorders(true);
                        cell5.setBorderColorTop(BaseColor.BLACK);
                        cell5.setBorderColorRight(BaseColor.BLACK);
                        cell5.setBorderColorBottom(BaseColor.BLACK);
                        cell5.setBorderColorLeft(BaseColor.BLACK);
                        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);

                        pdfPTable2.addCell(tableCell);
                        pdfPTable2.addCell(cell6);
                        pdfPTable2.addCell(cell7);
                        pdfPTable2.addCell(cell5);

                        pdfPTable1 = pdfPTable2;

                        document.add(pdfPTable1);

                    } else {

                        // Builds the same five cells as above but without the extra padding, so
                        // later items sit closer together. Cells are added in the same order to
                        // keep the columns aligned with the header strip.
                        PdfPCell herderCell = new PdfPCell(new Paragraph(String.valueOf(model.getCustomOrderNumber()), font));
                        herderCell.setBorder(Rectangle.LEFT);
                        herderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        herderCell.setUseVariableBorders(true);
                        herderCell.setBorderColorTop(BaseColor.BLACK);
                        herderCell.setBorderColorRight(BaseColor.BLACK);
                        herderCell.setBorderColorBottom(BaseColor.BLACK);
                        herderCell.setBorderColorLeft(BaseColor.BLACK);

                        Phrase tempPhrase2 = new Phrase(createChunk(model.getItems().get(i).getProductName() + "\n"
                                + AppUtils.toSafeString(cartProducts.get(i).getAttributeInfo().replaceAll("<br />", "\n")), 8));

                        PdfPCell tableCell = new PdfPCell(tempPhrase2);
                        tableCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        tableCell.setUseVariableBorders(true);
                        tableCell.setBorderColorTop(BaseColor.BLACK);
                        tableCell.setBorderColorRight(BaseColor.BLACK);
                        tableCell.setBorderColorBottom(BaseColor.BLACK);
                        tableCell.setBorderColorLeft(BaseColor.BLACK);
                        tableCell.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell6 = new PdfPCell(new Paragraph(String.valueOf(model.getItems().get(i).getQuantity()), font));
                        cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell6.setUseVariableBorders(true);
                        cell6.setBorderColorTop(BaseColor.BLACK);
                        cell6.setBorderColorRight(BaseColor.BLACK);
                        cell6.setBorderColorBottom(BaseColor.BLACK);
                        cell6.setBorderColorLeft(BaseColor.BLACK);
                        cell6.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell7 = new PdfPCell(new Paragraph(String.valueOf(model.getItems().get(i).getUnitPrice()), font));
                        cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell7.setUseVariableBorders(true);
                        cell7.setBorderColorTop(BaseColor.BLACK);
                        cell7.setBorderColorRight(BaseColor.BLACK);
                        cell7.setBorderColorBottom(BaseColor.BLACK);
                        cell7.setBorderColorLeft(BaseColor.BLACK);
                        cell7.setBorder(Rectangle.NO_BORDER);

                        PdfPCell cell5 = new PdfPCell(new Paragraph(String.valueOf(model.getItems().get(i).getSubTotal()), font));
                        cell5.setBorder(Rectangle.RIGHT);
                        cell5.setUseVariableBorders(true);
                        cell5.setBorderColorTop(BaseColor.BLACK);
                        cell5.setBorderColorRight(BaseColor.BLACK);
                        cell5.setBorderColorBottom(BaseColor.BLACK);
                        cell5.setBorderColorLeft(BaseColor.BLACK);
                        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);

                        pdfPTable2.addCell(herderCell);
                        pdfPTable2.addCell(tableCell);
                        pdfPTable2.addCell(cell6);
                        pdfPTable2.addCell(cell7);
                        pdfPTable2.addCell(cell5);

                        pdfPTable1 = pdfPTable2;

                        document.add(pdfPTable1);
                    }
                }

                font2 = new Font(base, 10, Font.NORMAL, BaseColor.BLACK);

                // Summary rows use two equal halves. The left cell is empty or holds a label and
                // carries the left border, and the right cell holds the amount with the right
                // border, so the frame continues below the items.
                pdfPTable = new PdfPTable(new float[]{250, 250});
                pdfPTable.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                pdfPTable.setWidthPercentage(100);
                pdfPTable.setSpacingBefore(0f);
                pdfPTable.setSpacingAfter(0f);
                pdfPTable.setTotalWidth(500);

                // The sub-total row's top borders close off the item area, and its 20-point top
                // padding sets it apart from the last item.
                PdfPTable pdfPTable3 = new PdfPTable(new float[]{250, 250});
                pdfPTable3.setPaddingTop(20);
                pdfPTable3.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                pdfPTable3.setWidthPercentage(100);
                pdfPTable3.setSpacingBefore(0f);
                pdfPTable3.setSpacingAfter(0f);
                pdfPTable3.setTotalWidth(500);

                table_cell2 = new PdfPCell(new Paragraph("", font2));
                table_cell2.setBorder(Rectangle.TOP | Rectangle.LEFT);
                table_cell2.setBorderColor(BaseColor.BLACK);
                table_cell2.setUseVariableBorders(true);

                table_cell3 = new PdfPCell(new Paragraph("Sub-total: " + model.getOrderSubtotal(), font2));
                table_cell3.setBorder(Rectangle.TOP | Rectangle.RIGHT);
                table_cell3.setUseVariableBorders(true);
                table_cell2.setBorderColor(BaseColor.BLACK);
                // Amounts line up at the right edge. The later summary cells do the same.
                table_cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table_cell3.setPaddingBottom(5);
                table_cell3.setPaddingTop(20);
                table_cell3.setPaddingRight(10);

                pdfPTable3.addCell(table_cell2);
                pdfPTable3.addCell(table_cell3);

                document.add(pdfPTable3);

                // The tax row is hidden only when the tax text equals "0 MMK", ignoring case; any
                // other text, such as "0.00 MMK", still shows a row.
                if (!model.getTax().equalsIgnoreCase("0 MMK")) {

                    table_cello5 = new PdfPCell(new Paragraph("", font2));
                    table_cello5.setBorder(Rectangle.LEFT);
                    table_cello5.setUseVariableBorders(true);
                    table_cello5.setBorderColorTop(BaseColor.BLACK);
                    table_cello5.setBorderColorRight(BaseColor.BLACK);
                    table_cello5.setBorderColorBottom(BaseColor.BLACK);
                    table_cello5.setBorderColorLeft(BaseColor.BLACK);
                    table_cello5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table_cello5.setPaddingBottom(5);
                    table_cello5.setPaddingTop(5);
                    table_cello5.setPaddingLeft(10);
                    PdfPCell cell15 = new PdfPCell(new Paragraph("Tax: " + model.getTax(), font2));
                    cell15.setBorder(Rectangle.RIGHT);
                    cell15.setBorderColorTop(BaseColor.BLACK);
                    cell15.setBorderColorRight(BaseColor.BLACK);
                    cell15.setBorderColorBottom(BaseColor.BLACK);
                    cell15.setBorderColorLeft(BaseColor.BLACK);
                    cell15.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell15.setPaddingBottom(5);
                    cell15.setPaddingTop(5);
                    cell15.setPaddingRight(10);
                    pdfPTable.addCell(table_cello5);
                    pdfPTable.addCell(cell15);
                    document.add(pdfPTable);

                }

                PdfPTable pdfPTable44 = new PdfPTable(new float[]{250, 250});
                pdfPTable44.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                pdfPTable44.setWidthPercentage(100);
                pdfPTable44.setSpacingBefore(0f);
                pdfPTable44.setSpacingAfter(0f);
                pdfPTable44.setTotalWidth(500);

                table_cello5 = new PdfPCell(new Paragraph("", font2));
                table_cello5.setBorder(Rectangle.LEFT);
                table_cello5.setUseVariableBorders(true);
                table_cello5.setBorderColorTop(BaseColor.BLACK);
                table_cello5.setBorderColorRight(BaseColor.BLACK);
                table_cello5.setBorderColorBottom(BaseColor.BLACK);
                table_cello5.setBorderColorLeft(BaseColor.BLACK);
                table_cello5.setHorizontalAlignment(Element.ALIGN_LEFT);
                table_cello5.setPaddingBottom(5);
                table_cello5.setPaddingTop(5);
                table_cello5.setPaddingLeft(10);
                // This cell is built before the check, but it is added only when the fee text is
                // neither null nor empty.
                PdfPCell cell15 = new PdfPCell(new Paragraph("Payment Gateway Fee : " + model.getPaymentMethodAdditionalFee(), font2));
                cell15.setBorder(Rectangle.RIGHT);
                cell15.setUseVariableBorders(true);
                cell15.setBorderColorTop(BaseColor.BLACK);
                cell15.setBorderColorRight(BaseColor.BLACK);
                cell15.setBorderColorBottom(BaseColor.BLACK);
                cell15.setBorderColorLeft(BaseColor.BLACK);
                cell15.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell15.setPaddingBottom(5);
                cell15.setPaddingTop(5);
                cell15.setPaddingRight(10);
                if (model.getPaymentMethodAdditionalFee() != null && !model.getPaymentMethodAdditionalFee().equalsIgnoreCase("")) {
                    pdfPTable44.addCell(table_cello5);
                    pdfPTable44.addCell(cell15);
                    document.add(pdfPTable44);
                }

                PdfPTable pdfPTableNew = new PdfPTable(new float[]{250, 250});
                pdfPTableNew.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                pdfPTableNew.setWidthPercentage(100);
                pdfPTableNew.setSpacingBefore(0f);
                pdfPTableNew.setSpacingAfter(0f);
                pdfPTableNew.setTotalWidth(500);

                table_cello5 = new PdfPCell(new Paragraph("", font2));
                table_cello5.setBorder(Rectangle.LEFT);
                table_cello5.setUseVariableBorders(true);
                table_cello5.setBorderColorTop(BaseColor.BLACK);
                table_cello5.setBorderColorRight(BaseColor.BLACK);
                table_cello5.setBorderColorBottom(BaseColor.BLACK);
                table_cello5.setBorderColorLeft(BaseColor.BLACK);
                table_cello5.setHorizontalAlignment(Element.ALIGN_LEFT);
                table_cello5.setPaddingBottom(5);
                table_cello5.setPaddingTop(5);
                table_cello5.setPaddingLeft(10);
                // Shipping charges always get a row, whatever the amount text is.
                cell15 = new PdfPCell(new Paragraph("Shipping Charges : " + model.getOrderShipping(), font2));
                cell15.setBorder(Rectangle.RIGHT);
                cell15.setUseVariableBorders(true);
                cell15.setBorderColorTop(BaseColor.BLACK);
                cell15.setBorderColorRight(BaseColor.BLACK);
                cell15.setBorderColorBottom(BaseColor.BLACK);
                cell15.setBorderColorLeft(BaseColor.BLACK);
                cell15.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell15.setPaddingBottom(5);
                cell15.setPaddingTop(5);
                cell15.setPaddingRight(10);
                pdfPTableNew.addCell(table_cello5);
                pdfPTableNew.addCell(cell15);
                document.add(pdfPTableNew);

                // Discount stays 0 when the text does not parse, and that hides the discount row.
                double discount = 0;
                try {
                    // For example, "-1,500 MMK" lowercases to "-1,500 mmk", loses the minus sign,
                    // "mmk" and the comma, and trims to 1500, so the row is shown. The row prints
                    // the original text, not the parsed number.
                    discount = Double.parseDouble(model.getOrderTotalDiscount().toLowerCase().trim()
                            .replace("-", "").replace("mmk", "").replace(",", "").trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (discount > 0) {
                    pdfPTable44 = new PdfPTable(new float[]{250, 250});
                    pdfPTable44.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                    pdfPTable44.setWidthPercentage(100);
                    pdfPTable44.setSpacingBefore(0f);
                    pdfPTable44.setSpacingAfter(0f);
                    pdfPTable44.setTotalWidth(500);

                    table_cello5 = new PdfPCell(new Paragraph("", font2));
                    table_cello5.setBorder(Rectangle.LEFT);
                    table_cello5.setUseVariableBorders(true);
                    table_cello5.setBorderColorTop(BaseColor.BLACK);
                    table_cello5.setBorderColorRight(BaseColor.BLACK);
                    table_cello5.setBorderColorBottom(BaseColor.BLACK);
                    table_cello5.setBorderColorLeft(BaseColor.BLACK);
                    table_cello5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table_cello5.setPaddingBottom(10);
                    table_cello5.setPaddingTop(5);
                    table_cello5.setPaddingLeft(10);
                    cell15 = new PdfPCell(new Paragraph("Discount : " + model.getOrderTotalDiscount(), font2));
                    cell15.setBorder(Rectangle.RIGHT);
                    cell15.setUseVariableBorders(true);
                    cell15.setBorderColorTop(BaseColor.BLACK);
                    cell15.setBorderColorRight(BaseColor.BLACK);
                    cell15.setBorderColorBottom(BaseColor.BLACK);
                    cell15.setBorderColorLeft(BaseColor.BLACK);
                    cell15.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell15.setPaddingBottom(5);
                    cell15.setPaddingTop(5);
                    cell15.setPaddingRight(10);
                    pdfPTable44.addCell(table_cello5);
                    pdfPTable44.addCell(cell15);
                    document.add(pdfPTable44);
                }

                // The closing row gives both halves a bottom border, which seals the frame; the
                // quantity is the loop's running sum and the price is the order total text as
                // given.
                pdfPTable44 = new PdfPTable(new float[]{250, 250});
                pdfPTable44.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                pdfPTable44.setWidthPercentage(100);
                pdfPTable44.setSpacingBefore(0f);
                pdfPTable44.setSpacingAfter(0f);
                pdfPTable44.setTotalWidth(500);

                table_cello5 = new PdfPCell(new Paragraph("TOTAL QUANTITY : " + totalQuantity, font2));
                table_cello5.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
                table_cello5.setUseVariableBorders(true);
                table_cello5.setBorderColorTop(BaseColor.BLACK);
                table_cello5.setBorderColorRight(BaseColor.BLACK);
                table_cello5.setBorderColorBottom(BaseColor.BLACK);
                table_cello5.setBorderColorLeft(BaseColor.BLACK);
                table_cello5.setHorizontalAlignment(Element.ALIGN_LEFT);
                table_cello5.setPaddingBottom(10);
                table_cello5.setPaddingTop(5);
                table_cello5.setPaddingLeft(10);
                cell15 = new PdfPCell(new Paragraph("TOTAL PRICE: " + model.getOrderTotal(), font2));
                cell15.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM);
                cell15.setUseVariableBorders(true);
                cell15.setBorderColorTop(BaseColor.BLACK);
                cell15.setBorderColorRight(BaseColor.BLACK);
                cell15.setBorderColorBottom(BaseColor.BLACK);
                cell15.setBorderColorLeft(BaseColor.BLACK);
                cell15.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell15.setPaddingBottom(10);
                cell15.setPaddingTop(5);
                cell15.setPaddingRight(10);
                pdfPTable44.addCell(table_cello5);
                pdfPTable44.addCell(cell15);
                document.add(pdfPTable44);

            } catch (IOException | DocumentException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Invoice could not be created.", Toast.LENGTH_SHORT).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_SHORT).show();
            }
            // Closing finishes the PDF and releases the file stream. It also runs after a caught
            // error, as long as the document was created in this call.
            if (document != null)
                document.close();
        }
    }
}
