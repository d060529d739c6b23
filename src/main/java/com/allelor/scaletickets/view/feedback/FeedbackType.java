package com.allelor.scaletickets.view.feedback;

import org.parceler.Parcel;

/** The kinds of issue a user can report; the API receives its name. */
@Parcel
public enum FeedbackType {
    DATA_MISSING,
    CANT_LOG_IN,
    DATA_INCORRECT,
    OTHER
}
