/*
 * Keeps four gateway settings in static fields shared by the whole process and exposes them
 * through the one Companion instance's getters and setters. Each value is the empty string until
 * its setter runs. Nothing is saved to storage, so the values are gone when the process ends.
 */
package unnamed;

/**
 * Settings of the web payment gateway. The server sends them with the payment methods, and the
 * payment screen reads them back.
 */
public class PaymentConfig {

    public static final Companion Companion = new Companion();

    private static String apiKey = "";
    private static String ivValue = "";
    private static String paymentUrl = "";
    private static String secretKey = "";

    public static final class Companion {

        /**
         * Private, so the static Companion field holds the only instance.
         */
        private Companion() {
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String value) {
            apiKey = value;
        }

        public String getIvValue() {
            return ivValue;
        }

        public void setIvValue(String value) {
            ivValue = value;
        }

        public String getPaymentUrl() {
            return paymentUrl;
        }

        public void setPaymentUrl(String value) {
            paymentUrl = value;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String value) {
            secretKey = value;
        }
    }
}
