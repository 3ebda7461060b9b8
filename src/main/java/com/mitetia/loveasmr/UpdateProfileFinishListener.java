/*
 * Re-enables the profile update button when the update request finishes loading, undoing the
 * disable done at submission.
 */
package com.mitetia.loveasmr;

class UpdateProfileFinishListener implements LoadingEndCallback {
    final UpdateProfileClickListener clickListener;

    UpdateProfileFinishListener(UpdateProfileClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLoadingEnd() {
        clickListener.owner.updateButton.setEnabled(true);
    }
}
