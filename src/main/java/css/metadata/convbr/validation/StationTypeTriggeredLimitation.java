package css.metadata.convbr.validation;

import css.metadata.common.crossplatform.field.ComputedResponse;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.convbr.validation.attribute.ComparatorType;
import css.metadata.convbr.validation.attribute.DfsiCapable;
import css.metadata.convbr.validation.attribute.InfrastructureInterface;
import css.metadata.convbr.validation.attribute.LimitedCommandsAndStates;
import css.metadata.convbr.validation.attribute.StationType;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;

/**
 * StationTypeTriggeredLimitation This class contains all the limitation
 * triggered by setting station type to analog.
 *
 */
public class StationTypeTriggeredLimitation extends LimitedStatesAndCommands implements ComputationIfc {

    /*
     * (non-Javadoc)
     *
     * @see
     * pnm.config.configwindow.ComputationIfc#compute(java.util.Vector,
     * java.lang.Object)
     */
    public Object[] compute(Vector<String> args, Object arg1) {

        // ANALOG and ETHERNET and (GRV_8000 or DFSI ENABLE), as the DFSI and Ethernet
        // computations apply it.
        if (StationType.getField().getCurrentValue() == StationType.ANALOG
                && InfrastructureInterface.getField().getCurrentValue() == InfrastructureInterface.ETHERNET
                && (ComparatorType.getField().getCurrentValue() == ComparatorType.GRV_8000 || DfsiCapable
                .getField().getCurrentValue() == DfsiCapable.ENABLE))
            return this.calculate(StationType.getField()).generateSuitableValue();

        return new ComputedResponse<>(value -> value == null ? "" : value.toString()).setValue(
                LimitedCommandsAndStates.GENERAL.getCode()).generateSuitableValue();
    }

    /**
     * On refusal, the station type is set to ASTRO_CAI rather than to its committed or default
     * value.
     */
    private ComputedResponse<Integer> calculate(UnifiedField<StationType> stationTypeField) {

        if (LimitedStatesAndCommands.confirmChanges(stationTypeField.isFieldChangedByUser()))
            return new ComputedResponse<>(Object::toString)
                    .setValue(LimitedCommandsAndStates.GTR_INTERFERENCING_TO_GRV.getCode());
        // Change not confirmed: set the station type field back to ASTRO CAI
        stationTypeField.setCurrentValue(StationType.ASTRO_CAI).broadcast();
        return new ComputedResponse<>(value -> value == null ? "" : value.toString()).setValue(
                LimitedCommandsAndStates.GENERAL.getCode());

    }

}
