/*
 * Stand-in for the androidx activity-result callback type.
 */
package result;

public interface ContentCommitCallback {
    void onResult(Object result);
}
