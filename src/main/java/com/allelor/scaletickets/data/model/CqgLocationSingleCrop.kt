package com.allelor.scaletickets.data.model

/** The CQG service's answer for one crop. */
class CqgLocationSingleCrop(val crop: CqgCrop)
