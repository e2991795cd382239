/*
 * Immutable event naming one book by grade, volume, book type and exercise type, with the load's
 * state and percentage. Every field is final and set in the single constructor, so a subscriber
 * sees the values as they were when the event was posted.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * Progress (0-100) of loading one book's data.
 */
public class GetInfoFinishEvent {

    public enum State {
        LOADING, FAILURE, NO_DATA, UPDATE, SUCCESS
    }

    public final int gradeId;
    public final int volume;
    public final int bookType;
    public final int exerciseType;
    public final State state;
    public final int progress;

    public GetInfoFinishEvent(int gradeId, int volume, int bookType, int exerciseType, State state, int progress) {
        this.gradeId = gradeId;
        this.volume = volume;
        this.bookType = bookType;
        this.exerciseType = exerciseType;
        this.state = state;
        this.progress = progress;
    }
}
