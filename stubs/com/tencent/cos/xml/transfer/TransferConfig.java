// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.transfer.TransferConfig: above
// divisionForUpload bytes a file goes up in slices of sliceSizeForUpload (one progress report per
// slice). The copy settings are kept; the stand-in copies no objects.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final long divisionForCopy;
    final long sliceSizeForCopy;
    final long divisionForUpload;
    final long sliceSizeForUpload;

    private TransferConfig(Builder builder) {
        divisionForCopy = builder.divisionForCopy;
        sliceSizeForCopy = builder.sliceSizeForCopy;
        divisionForUpload = builder.divisionForUpload;
        sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class Builder {
        private long divisionForCopy = 5242880;
        private long sliceSizeForCopy = 5242880;
        private long divisionForUpload = 2097152;
        private long sliceSizeForUpload = 1048576;

        public Builder setDividsionForCopy(long divisionForCopy) {
            this.divisionForCopy = divisionForCopy;
            return this;
        }

        public Builder setSliceSizeForCopy(long sliceSizeForCopy) {
            this.sliceSizeForCopy = sliceSizeForCopy;
            return this;
        }

        public Builder setDivisionForUpload(long divisionForUpload) {
            this.divisionForUpload = divisionForUpload;
            return this;
        }

        public Builder setSliceSizeForUpload(long sliceSizeForUpload) {
            this.sliceSizeForUpload = sliceSizeForUpload;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
