package wj.utils;

/**
 * Implemented by the game screen (an Activity): the way back from Java to the game.
 */
public interface WJUtilsInterface {
    /**
     * Each result carries the action number it answers. A successful purchase arrives with status
     * 1 and the product id as the value.
     */
    void call_cpp_back(int status, String value, int actionType);
}
