// Stand-in for the reCAPTCHA client: executeTask finishes with a token made from the action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaTasksClient {
    /**
     * Finishes at once with "token:" plus the action name; the real client gets its token from
     * reCAPTCHA.
     */
    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult("token:" + action.action);
    }
}
