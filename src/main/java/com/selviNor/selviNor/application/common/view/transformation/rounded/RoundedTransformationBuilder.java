package com.selviNor.selviNor.application.common.view.transformation.rounded;

import com.squareup.picasso.Transformation;

/**
 * Builds a Picasso transformation that rounds the corners of an image, or crops it to an oval,
 * with an optional border. The work is done by the roundedimageview library's builder of the same
 * name, which cannot be extended (it is final).
 */
public class RoundedTransformationBuilder {

    private com.makeramen.roundedimageview.RoundedTransformationBuilder builder =
            new com.makeramen.roundedimageview.RoundedTransformationBuilder();

    public RoundedTransformationBuilder borderColor(int color) {
        builder.borderColor(color);
        return this;
    }

    public RoundedTransformationBuilder borderWidthDp(float width) {
        builder.borderWidthDp(width);
        return this;
    }

    public RoundedTransformationBuilder cornerRadiusDp(float radius) {
        builder.cornerRadiusDp(radius);
        return this;
    }

    public RoundedTransformationBuilder oval(boolean oval) {
        builder.oval(oval);
        return this;
    }

    public Transformation build() {
        return builder.build();
    }
}
