/*
 * Builds and opens CMS enveloped messages from ASN.1 objects. encrypt and encryptField each draw a
 * fresh AES key and IV, encrypt the payload, and wrap the key with RSA for the server certificate
 * chosen from My2c2pConfig. open reverses this with a private key taken from a Base64 key store.
 * The two decrypt overloads share open and privateKey, and differ only in where the key store
 * comes from and how failures reach the caller.
 */
package com.garrovo.my2c2psdk.connections;

import android.content.Context;

import com.garrovo.my2c2psdk.cores.My2c2pConfig;
import com.garrovo.my2c2psdk.utils.InvalidPrivateKeyException;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.asn1.ASN1Encoding;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Set;
import org.spongycastle.asn1.DERNull;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSet;
import org.spongycastle.asn1.cms.CMSObjectIdentifiers;
import org.spongycastle.asn1.cms.ContentInfo;
import org.spongycastle.asn1.cms.EncryptedContentInfo;
import org.spongycastle.asn1.cms.EnvelopedData;
import org.spongycastle.asn1.cms.IssuerAndSerialNumber;
import org.spongycastle.asn1.cms.KeyTransRecipientInfo;
import org.spongycastle.asn1.cms.RecipientIdentifier;
import org.spongycastle.asn1.cms.RecipientInfo;
import org.spongycastle.asn1.nist.NISTObjectIdentifiers;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.Certificate;
import org.spongycastle.util.encoders.Base64;

/**
 * Encryption of the payment messages: PKCS#7 (CMS) enveloped data, AES-128-CBC content with an
 * RSA-encrypted content key. Requests go to the server's certificate (publicKey), replies are
 * opened with the merchant's private key (privateKey, a key store opened with privateKeyPwd).
 */
public class CryptoUtil {

    /**
     * rsaEncrypt uses this to wrap the key and open uses it to unwrap, so both sides agree on
     * PKCS#1 v1.5 padding.
     */
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/CBC/PKCS5Padding";

    /**
     * Base64 of the enveloped data for the payment server.
     */
    public static String encrypt(Context context, byte[] data) throws Exception {
        X509Certificate certificate = serverCertificate(context);

        SecretKey contentKey = newContentKey();
        byte[] iv = newIv();
        Cipher aes = Cipher.getInstance(AES);
        aes.init(Cipher.ENCRYPT_MODE, contentKey, new IvParameterSpec(iv));
        byte[] content = aes.doFinal(data);

        // The certificate is parsed again as an ASN.1 structure to get the issuer name and serial
        // number that identify the recipient inside the envelope.
        Certificate cert = Certificate.getInstance(certificate.getEncoded());
        KeyTransRecipientInfo recipient = new KeyTransRecipientInfo(
                new RecipientIdentifier(new IssuerAndSerialNumber(cert.getIssuer(), cert.getSerialNumber().getValue())),
                new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE),
                new DEROctetString(rsaEncrypt(certificate, contentKey.getEncoded())));
        // The IV travels as the OCTET STRING parameter of the AES-128-CBC algorithm identifier,
        // which is where open reads it back.
        EncryptedContentInfo encryptedContent = new EncryptedContentInfo(CMSObjectIdentifiers.data,
                new AlgorithmIdentifier(NISTObjectIdentifiers.id_aes128_CBC, new DEROctetString(iv)),
                new DEROctetString(content));
        // The envelope has no originator info and no unprotected attributes, and exactly one
        // recipient.
        EnvelopedData envelopedData = new EnvelopedData(null, new DERSet(new RecipientInfo(recipient)), encryptedContent, (ASN1Set) null);
        // The DER encoding is Base64-encoded so it can be sent as text.
        byte[] encoded = new ContentInfo(CMSObjectIdentifiers.envelopedData, envelopedData).getEncoded(ASN1Encoding.DER);
        return new String(Base64.encode(encoded), "UTF-8");
    }

    /**
     * Opens enveloped data from the payment server with the merchant's private key.
     */
    public static String decrypt(Context context, byte[] data) throws Exception {
        My2c2pConfig config = My2c2pConfig.getInstance(context);
        // The key store and password come from My2c2pConfig, and unlike the other overload, any
        // exception reaches the caller unchanged.
        return new String(open(data, privateKey(config.privateKey, config.privateKeyPwd)), "UTF-8");
    }

    /**
     * Opens enveloped data with the private key of a Base64 key store. Any failure means the data
     * was not made for that key.
     */
    public static String decrypt(String keyStore, String password, byte[] data) throws InvalidPrivateKeyException {
        try {
            return new String(open(data, privateKey(keyStore, password)), "UTF-8");
        } catch (Exception e) {
            // The cause is dropped, so callers always see this one exception, whether decoding,
            // key store loading or unpadding failed.
            throw new InvalidPrivateKeyException("Invalid My2c2pKey");
        }
    }

    /**
     * One field of the secure card form: {Base64(iv + AES-CBC(text)), Base64(RSA(content key))}.
     */
    public static String[] encryptField(Context context, String text) throws Exception {
        // Each call draws its own key and IV, so no two fields share either one.
        SecretKey contentKey = newContentKey();
        byte[] iv = newIv();
        Cipher aes = Cipher.getInstance(AES);
        aes.init(Cipher.ENCRYPT_MODE, contentKey, new IvParameterSpec(iv));
        byte[] cipherText = aes.doFinal(text.getBytes("UTF-8"));
        // The IV comes first. For a 16-byte IV and the text "12345", PKCS5 padding makes one
        // 16-byte block, so the joined array is 32 bytes.
        byte[] ivAndCipherText = new byte[iv.length + cipherText.length];
        System.arraycopy(iv, 0, ivAndCipherText, 0, iv.length);
        System.arraycopy(cipherText, 0, ivAndCipherText, iv.length, cipherText.length);

        byte[] encryptedKey = rsaEncrypt(serverCertificate(context), contentKey.getEncoded());
        return new String[]{new String(Base64.encode(ivAndCipherText), "UTF-8"), new String(Base64.encode(encryptedKey), "UTF-8")};
    }

    private static byte[] open(byte[] data, PrivateKey key) throws Exception {
        ContentInfo contentInfo = ContentInfo.getInstance(ASN1Primitive.fromByteArray(data));
        EnvelopedData envelopedData = EnvelopedData.getInstance(contentInfo.getContent());
        // Only the first recipient is read, and it must be a key-transport recipient, so an
        // envelope addressed to several keys opens only with the key listed first.
        RecipientInfo recipient = RecipientInfo.getInstance(envelopedData.getRecipientInfos().getObjectAt(0));
        KeyTransRecipientInfo keyTrans = KeyTransRecipientInfo.getInstance(recipient.getInfo());

        Cipher rsa = Cipher.getInstance(RSA);
        rsa.init(Cipher.DECRYPT_MODE, key);
        byte[] contentKey = rsa.doFinal(keyTrans.getEncryptedKey().getOctets());

        EncryptedContentInfo encryptedContent = envelopedData.getEncryptedContentInfo();
        // The IV is read from the parameters of the algorithm identifier, the same place encrypt
        // puts it.
        byte[] iv = ASN1OctetString.getInstance(encryptedContent.getContentEncryptionAlgorithm().getParameters()).getOctets();
        Cipher aes = Cipher.getInstance(AES);
        // The length of the unwrapped key chooses the AES variant; the 16 bytes made by
        // newContentKey give AES-128.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(contentKey, "AES"), new IvParameterSpec(iv));
        return aes.doFinal(encryptedContent.getEncryptedContent().getOctets());
    }

    private static PrivateKey privateKey(String keyStore, String password) throws Exception {
        // The Base64 bytes must be a store of the platform's default type. The same password opens
        // both the store and its key entry.
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(new ByteArrayInputStream(Base64.decode(keyStore)), password.toCharArray());
        Enumeration<String> aliases = store.aliases();
        // Returns the first key entry that holds a private key and skips entries with only a
        // certificate. A store with no private key ends in IllegalArgumentException.
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if (store.isKeyEntry(alias)) {
                Key key = store.getKey(alias, password.toCharArray());
                if (key instanceof PrivateKey) {
                    return (PrivateKey) key;
                }
            }
        }
        throw new IllegalArgumentException("no private key");
    }

    private static X509Certificate serverCertificate(Context context) throws Exception {
        My2c2pConfig config = My2c2pConfig.getInstance(context);
        // isProductionMode chooses publicKeyProd over publicKey. The chosen string must be Base64
        // of a DER-encoded X.509 certificate.
        String publicKey = config.isProductionMode ? config.publicKeyProd : config.publicKey;
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(publicKey)));
    }

    private static byte[] rsaEncrypt(X509Certificate certificate, byte[] data) throws Exception {
        Cipher rsa = Cipher.getInstance(RSA);
        rsa.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
        return rsa.doFinal(data);
    }

    private static SecretKey newContentKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // A 128-bit key, matching the id_aes128_CBC identifier that encrypt writes.
        generator.init(128);
        return generator.generateKey();
    }

    private static byte[] newIv() {
        // 16 bytes is the AES block size that CBC needs for its IV, and each call uses a new
        // SecureRandom.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return iv;
    }
}
