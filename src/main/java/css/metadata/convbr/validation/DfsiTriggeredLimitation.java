/*
 * Computes the limitation code for the DFSI-capable field from the current DFSI, infrastructure
 * interface and station type values. There are three cases. When DFSI is enabled with Ethernet and
 * an analog station, the code goes through calculate, which asks for confirmation and then either
 * returns the GTR interferencing code or reverts DFSI to disabled and returns the general code.
 * When DFSI is disabled with an ASTRO CAI station, the general code is returned. Every other
 * combination returns an ABORT response. Each response is turned into an Object array by
 * generateSuitableValue.
 */
package css.metadata.convbr.validation;

import css.metadata.common.crossplatform.field.ComputedResponse;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.convbr.validation.attribute.DfsiCapable;
import css.metadata.convbr.validation.attribute.InfrastructureInterface;
import css.metadata.convbr.validation.attribute.LimitedCommandsAndStates;
import css.metadata.convbr.validation.attribute.StationType;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;

/**
 * DfsiTriggeredLimitation This class contains all the limitation triggered by
 * setting the DFSI Capable Field's value to ENABLE .
 *
 */
public class DfsiTriggeredLimitation implements ComputationIfc {

    /*
     * (non-Javadoc)
     *
     * @see
     * pnm.config.configwindow.ComputationIfc#compute(java.util.Vector,
     * java.lang.Object)
     */
    public Object[] compute(Vector<String> args, Object arg1) {

        // Field retrieval
        final UnifiedField<StationType> stationTypeField = StationType.getField();
        final UnifiedField<DfsiCapable> dfsiCapableField = DfsiCapable.getField();

        // All three conditions must hold. For example, DFSI enabled with Ethernet but an ASTRO CAI
        // station type falls through to the ABORT response below.
        if (dfsiCapableField.getCurrentValue() == DfsiCapable.ENABLE
                && InfrastructureInterface.getField().getCurrentValue() == InfrastructureInterface.ETHERNET
                && stationTypeField.getCurrentValue() == StationType.ANALOG)
            return this.calculate(dfsiCapableField).generateSuitableValue();

        if (dfsiCapableField.getCurrentValue() == DfsiCapable.DISABLE
                && stationTypeField.getCurrentValue() == StationType.ASTRO_CAI)
            return new ComputedResponse<>(value -> value == null ? null : value.toString()).setValue(
                    LimitedCommandsAndStates.GENERAL.getCode()).generateSuitableValue();

        // returns abort token if it can't compute
        return new ComputedResponse<>(value -> value == null ? null : value.toString()).setDependencyType(
                ComputedResponse.DependencyType.ABORT).generateSuitableValue();

    }

    private ComputedResponse<Integer> calculate(UnifiedField<DfsiCapable> dfsiField) {

        // confirmChanges shows a popup only when the user changed the field; otherwise it returns
        // true, so the restricted code is kept without asking.
        if (LimitedStatesAndCommands.confirmChanges(dfsiField.isFieldChangedByUser()))
            return new ComputedResponse<>(Object::toString)
                    .setValue(LimitedCommandsAndStates.GTR_INTERFERENCING_TO_GRV.getCode());

        // Change not confirmed: revert DFSI capable to disabled
        dfsiField.setCurrentValue(DfsiCapable.DISABLE).broadcast();
        return new ComputedResponse<>(value -> value == null ? "" : value.toString()).setValue(
                LimitedCommandsAndStates.GENERAL.getCode());
    }

}
