package com.valvolia.boya.mail;

import android.app.Activity;
import android.util.Log;

import com.valvolia.common.beans.PicSend;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/**
 * Sends the feedback as an e-mail through SMTP (Jakarta Mail), the pictures attached, and posts a
 * MailEvent when done: code 0 when the server took it, 1 with the error in msg otherwise.
 * The server and the addresses are settings (Java system properties), by default this machine:
 * boya.mail.host (localhost), boya.mail.port (2525), boya.mail.from and boya.mail.to
 * (feedback@localhost), boya.mail.user and boya.mail.password (none: no login).
 */
public class MailManager {
    private static final String TAG = "MailManager";

    private static volatile MailManager instance;

    private MailManager() {
    }

    public static MailManager getInstance() {
        if (instance == null) {
            synchronized (MailManager.class) {
                if (instance == null) {
                    instance = new MailManager();
                }
            }
        }
        return instance;
    }

    /**
     * The picture paths are read at once, since the caller clears the list right after the call;
     * the mail itself goes out on a thread of its own.
     */
    public void testSendMail(Activity activity, String subject, String content, ArrayList<PicSend> pics) {
        final List<String> paths = new ArrayList<>();
        for (PicSend pic : pics) {
            // the "add" tile has no file
            if (pic.getPath() != null) {
                paths.add(pic.getPath());
            }
        }
        new Thread(() -> {
            MailEvent event = new MailEvent();
            try {
                send(subject, content, paths);
                event.code = 0;
            } catch (Exception e) {
                Log.e(TAG, "testSendMail: ", e);
                event.code = 1;
                event.msg = e.getMessage();
            }
            EventBus.getDefault().post(event);
        }, TAG).start();
    }

    private void send(String subject, String content, List<String> paths) throws Exception {
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("boya.mail.host", "localhost"));
        props.put("mail.smtp.port", System.getProperty("boya.mail.port", "2525"));
        final String user = System.getProperty("boya.mail.user");
        final String password = System.getProperty("boya.mail.password", "");
        Authenticator authenticator = null;
        if (user != null) {
            props.put("mail.smtp.auth", "true");
            authenticator = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(user, password);
                }
            };
        }
        Session session = Session.getInstance(props, authenticator);

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(System.getProperty("boya.mail.from", "feedback@localhost")));
        message.setRecipients(Message.RecipientType.TO,
                InternetAddress.parse(System.getProperty("boya.mail.to", "feedback@localhost")));
        message.setSubject(subject, "UTF-8");
        MimeMultipart multipart = new MimeMultipart();
        MimeBodyPart text = new MimeBodyPart();
        text.setText(content, "UTF-8");
        multipart.addBodyPart(text);
        for (String path : paths) {
            MimeBodyPart picture = new MimeBodyPart();
            picture.attachFile(new File(path));
            multipart.addBodyPart(picture);
        }
        message.setContent(multipart);
        Transport.send(message);
    }
}
