/*
 * The intent field's type depends on the constructor. The no-argument and HashSet constructors
 * store a map from X500Principal to lists of TrustAnchor, while the Object constructor stores
 * whatever it is given, which onComplete casts to PushManager. onComplete logs and returns when
 * the task fails, and otherwise passes the task's string result to updatePushChannel.
 * addTrustAnchor and findIssuers synchronize on the map. findByPublicKey scans a caller-supplied
 * list and needs no map.
 */
package app.push;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.Key;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Holds either the push manager to notify or a map of trust anchors keyed by subject.
 */
public final class TokenListener
  implements OnCompleteListener
{
	public final Object intent;
	
	public TokenListener() {
		intent = new HashMap<>();
	}
	
	public TokenListener(HashSet anchors) {
		intent = new HashMap<>();
		for (TrustAnchor anchor : (HashSet<TrustAnchor>) anchors) {
			addTrustAnchor(anchor);
		}
	}
	
	/**
	 * Matches first by Key.equals, then, when both keys report X.509 format, by comparing their
	 * encoded bytes. It returns the first matching anchor in list order, or null if none matches.
	 */
	public static TrustAnchor findByPublicKey(X509Certificate certificate, List anchors) {
		Key publicKey = certificate.getPublicKey();
		for (TrustAnchor anchor : (List<TrustAnchor>) anchors) {
			try {
				Certificate trustedCert = anchor.getTrustedCert();
				Key anchorKey;
				if (trustedCert != null) {
					anchorKey = trustedCert.getPublicKey();
				} else {
					anchorKey = anchor.getCAPublicKey();
				}
				if (anchorKey.equals(publicKey)) {
					return anchor;
				}
				if ("X.509".equals(anchorKey.getFormat()) && "X.509".equals(publicKey.getFormat())) {
					byte[] anchorEncoded = anchorKey.getEncoded();
					byte[] encoded = publicKey.getEncoded();
					if (encoded != null && anchorEncoded != null && Arrays.equals(anchorEncoded, encoded)) {
						return anchor;
					}
				}
			} catch (Exception e) {
				// anchors whose key cannot be read are skipped
			}
		}
		return null;
	}
	
	/**
	 * Only anchors filed under a subject equal to the certificate's issuer are tried, and an
	 * unknown issuer gives an empty immutable set.
	 */
	public Set findIssuers(X509Certificate certificate) {
		X500Principal issuer = certificate.getIssuerX500Principal();
		synchronized ((HashMap) intent) {
			List anchors = (List) ((HashMap) intent).get(issuer);
			if (anchors == null) {
				return Collections.emptySet();
			}
			HashSet issuers = new HashSet<>();
			for (TrustAnchor anchor : (List<TrustAnchor>) anchors) {
				try {
					Certificate trustedCert = anchor.getTrustedCert();
					PublicKey publicKey;
					if (trustedCert != null) {
						publicKey = trustedCert.getPublicKey();
					} else {
						publicKey = anchor.getCAPublicKey();
					}
					if (publicKey == null) {
						continue;
					}
					// verify throws when the signature does not check against this key, and the
					// catch below then skips the add.
					certificate.verify(publicKey);
					issuers.add(anchor);
				} catch (Exception e) {
					// the anchor did not sign this certificate
				}
			}
			return issuers;
		}
	}
	
	/**
	 * An anchor built from a certificate is filed under that certificate's subject, otherwise
	 * under its CA name. Anchors that carry only a CA key are never treated as duplicates.
	 */
	public void addTrustAnchor(TrustAnchor anchor) {
		X509Certificate trustedCert = anchor.getTrustedCert();
		X500Principal subject;
		if (trustedCert != null) {
			subject = trustedCert.getSubjectX500Principal();
		} else {
			subject = anchor.getCA();
		}
		synchronized ((HashMap) intent) {
			List anchors = (List) ((HashMap) intent).get(subject);
			if (anchors == null) {
				anchors = new ArrayList<>(1);
				((HashMap) intent).put(subject, anchors);
			} else if (trustedCert != null) {
				// an anchor for the same certificate is kept only once
				for (Object existing : anchors) {
					if (trustedCert.equals(((TrustAnchor) existing).getTrustedCert())) {
						return;
					}
				}
			}
			anchors.add(anchor);
		}
	}
	
	@Override
	public final void onComplete(final Task task) {
		if (!task.isSuccessful()) {
			Log.e("ANH", "unable to fetch FirebaseInstanceId");
			return;
		}
		// The result is taken as the token String. intent must hold a PushManager here, which only
		// the Object constructor can supply.
		String token = (String)task.getResult();
		((PushManager) intent).updatePushChannel(token);
	}
	
	public TokenListener(final Object intent2) {
		this.intent = intent2;
	}
}
