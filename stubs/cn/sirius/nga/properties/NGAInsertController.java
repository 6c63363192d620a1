package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK (no ad service can be reached here).
 */
public class NGAInsertController extends NGAdController {
    NGAInsertController(NGAdListener listener) {
        super(listener);
    }
}
