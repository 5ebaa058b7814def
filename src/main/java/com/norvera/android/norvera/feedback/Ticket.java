/*
 * Holds a feedback message: name, email, subject, comment, screen and a tag list. The fragment
 * fills it through chained setters, checks it with isValidTicket and sends it as a JSON object of
 * string fields. Tickets built with the package-private constructor take their subject from the
 * start of the comment on every setComment. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them.
 */
package com.norvera.android.norvera.feedback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.utils.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Ticket implements Parcelable {

    private boolean mSubjectSameAsComment;

    private String mName = "";
    private String mEmail = "";
    private String mSubject = "";
    private String mComment = "";
    private String mScreen = "";

    private List<String> mTags = new ArrayList<String>();

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    /**
     * Parcel constructor
     *
     * @param in the source parcel
     */
    private Ticket(Parcel in) {
        // The order must match writeToParcel field by field; any mismatch would shift every later
        // value.
        mSubjectSameAsComment = in.readByte() != 0;
        mName = in.readString();
        mEmail = in.readString();
        mSubject = in.readString();
        mComment = in.readString();
        mScreen = in.readString();
        mTags = in.createStringArrayList();
    }

    /**
     * Define the behaviour of the ticket. If subjectSameAsComment is <code>true</code> then the mSubject of
     * the ticket will just be the first characters of the mComment.
     *
     * @param subjectSameAsComment whether the subject is derived from the comment
     */
    private Ticket(boolean subjectSameAsComment) {
        // Every ticket is tagged "Android"; setNorveRa adds the app version name as a second tag.
        mTags.add("Android");
        mSubjectSameAsComment = subjectSameAsComment;
    }

    /**
     * Outside the parcel path this is the way tickets are built here, so fresh tickets always
     * derive their subject.
     */
    Ticket() {
        this(true);
    }

    void setNorveRa(NorveRa sg) {
        // A null instance adds no version tag.
        if (sg != null) {
            String version = PackageUtils.getVersionName(sg.getContext());
            // The contains check keeps the version tag unique, since the fragment calls this on
            // every restore.
            if (!mTags.contains(version)) {
                mTags.add(version);
            }
        }
    }

    public String getName() {
        return mName;
    }

    public Ticket setName(String name) {
        mName = name;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public Ticket setEmail(String email) {
        mEmail = email;
        return this;
    }

    public String getComment() {
        return mComment;
    }

    public Ticket setComment(String comment) {
        mComment = comment;
        if (mSubjectSameAsComment) {
            setSubjectSubStringOfComment();
        }
        return this;
    }

    private void setSubjectSubStringOfComment() {
        if (mComment != null) {
            // For example, a 60-character comment gives a subject made of its first 45 characters,
            // and a 10-character comment is copied whole.
            mSubject = mComment.substring(0, Math.min(mComment.length(), 45));
        }
    }

    public void setScreen(String screen) {
        this.mScreen = screen;
    }

    private Map<String, String> toMap() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("name", mName);
        params.put("email", mEmail);
        params.put("subject", mSubject);
        params.put("comment", mComment);
        // A null screen is left out of the map rather than stored as null.
        if (mScreen != null) {
            params.put("field_screen", mScreen);
        }
        // Tags become one comma-separated string; for example, tags Android and X give
        // "Android,X".
        params.put("tags", TextUtils.join(",", mTags));


        return params;
    }

    public JSONObject toJSON() {
        return new JSONObject(toMap());
    }

    boolean isValidTicket() {
        // The subject is checked too. With subject derivation on, it is empty exactly when the
        // comment is.
        return mSubject.length() > 0 &&
                mComment.length() > 0 &&
                mName.length() > 0 &&
                Validator.isEmailValid(mEmail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as one byte, 1 or 0, which the parcel constructor turns back with !=
        // 0.
        dest.writeByte((byte) (mSubjectSameAsComment ? 1 : 0));
        dest.writeString(mName);
        dest.writeString(mEmail);
        dest.writeString(mSubject);
        dest.writeString(mComment);
        dest.writeString(mScreen);
        dest.writeStringList(mTags);
    }
}
