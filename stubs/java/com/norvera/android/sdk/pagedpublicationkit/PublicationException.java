// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit): a failure while loading a publication.
package com.norvera.android.sdk.pagedpublicationkit;

public class PublicationException extends Exception {

    public PublicationException(String message) {
        super(message);
    }
}
