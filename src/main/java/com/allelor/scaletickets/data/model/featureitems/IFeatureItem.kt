/*
 * Contract for feature items with a mutable version and display name.
 */
package com.allelor.scaletickets.data.model.featureitems

interface IFeatureItem {
    var version: String
    var displayName: String
}
