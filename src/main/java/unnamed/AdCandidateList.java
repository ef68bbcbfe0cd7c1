/*
 * Holds a list of ad-source candidates and an integer state, where a state of 1 counts as active
 * and hasReadyCandidate reports whether any candidate's TaskState reports success.
 */
package unnamed;

import java.util.List;

/**
 * 广告源候选列表
 */
public class AdCandidateList {
    /**
     * 广告源候选列表
     */
    private List<TaskState> candidates;
    /**
     * 状态
     */
    private int state;

    public int getState() {
        return state;
    }

    public boolean isActive() {
        return state == 1;
    }

    public List<TaskState> getCandidates() {
        return candidates;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stops at the first successful candidate, and an empty list gives false; if no list was ever
     * set, the loop throws NullPointerException.
     */
    public boolean hasReadyCandidate() {
        for (TaskState candidate : candidates) {
            if (candidate.isSuccess()) {
                return true;
            }
        }
        return false;
    }

    public void setCandidates(List<TaskState> candidates) {
        this.candidates = candidates;
    }
}
