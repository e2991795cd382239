// Plain stand-in for the speech evaluation and handwriting recognition engines, outside services
// that no registry serves: nothing is recognised here, every request ends with no result.
package engine;

public class RecognitionEngine {

    public interface ResultListener {
        /**
         * @param result the engine's answer; null when none came
         */
        void onResult(String result);
    }

    public static void evaluateSpeech(Object sentence, ResultListener listener) {
        listener.onResult(null);
    }

    public static void stopSpeech() {
    }

    public static void recognizeHandwriting(String strokes, ResultListener listener) {
        listener.onResult(null);
    }
}
